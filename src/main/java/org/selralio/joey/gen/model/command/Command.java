package org.selralio.joey.gen.model.command;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.selralio.joey.gen.model.Element;

/**
 * Base of the commands over the model. Errors are collected as messages and logged as warnings.
 */
public abstract class Command {

	protected final List errors = new ArrayList();

	private final Log log = LogFactory.getLog(getClass());

	public abstract void execute(Element element);

	protected void addError(Element element, String message) {
		String error = element.getFullName() + ": " + message;
		errors.add(error);
		log.warn(error);
	}

}

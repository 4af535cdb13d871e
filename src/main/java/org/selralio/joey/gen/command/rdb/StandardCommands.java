package org.selralio.joey.gen.command.rdb;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.command.Command;

/**
 * Prepares the relational model: foreign keys from column fk values, their checks, default names
 * and package names, in this order.
 */
public class StandardCommands extends Command {

	private final Command[] commands = new Command[] {
		new PrepareColumnFk(), new CheckForeignKey(), new BasicNaming(), new CopyPackageNames()
	};

	public void execute(Element element) {
		for (int i = 0; i < commands.length; i++) {
			commands[i].execute(element);
		}
	}

}

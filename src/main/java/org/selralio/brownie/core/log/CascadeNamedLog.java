/*
 * Wraps a commons-logging Log named after a class or a dotted name and writes every log call at
 * the level named at construction. subLog appends "." and the key to the name, so "a.B" with key 3
 * gives "a.B.3" at the same level. error(message, t) logs at error with its throwable, whatever
 * the level.
 */
package org.selralio.brownie.core.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 名前を親から子へ継いでいくログ。
 * 指定のレベル名(trace, debug, info, warn, error, fatal)で出力する。ほかの名前はdebugとする。
 */
public class CascadeNamedLog {

    private final String name;
    private final String levelName;
    private final Log log;

    public CascadeNamedLog(Class clazz, String levelName) {
        this(clazz.getName(), levelName);
    }

    protected CascadeNamedLog(String name, String levelName) {
        this.name = name;
        this.levelName = levelName;
        this.log = LogFactory.getLog(name);
    }

    /**
     * 指定のレベルで出力する。
     */
    public void log(Object message) {
        // Level names match case-sensitively, and the constant comes first so a null name is
        // allowed; "INFO", null or any unknown name falls through to debug.
        if ("trace".equals(levelName))
            log.trace(message);
        else if ("info".equals(levelName))
            log.info(message);
        else if ("warn".equals(levelName))
            log.warn(message);
        else if ("error".equals(levelName))
            log.error(message);
        else if ("fatal".equals(levelName))
            log.fatal(message);
        else
            log.debug(message);
    }

    public void error(Object message, Throwable t) {
        log.error(message, t);
    }

    /**
     * 「親の名前.key」という名前で同じレベルの子ログを返す。
     */
    public CascadeNamedLog subLog(Object key) {
        return new CascadeNamedLog(name + "." + key, levelName);
    }
}

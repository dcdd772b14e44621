/*
 * Fan-out tree behind Logger's static methods: each public log call loops over the current
 * Logger.forest array and passes the same message and args to every planted tree, so nothing is
 * written while the forest is empty.
 */
package com.jallemex.will.app.log;

/**
 * Forwards every log call to all trees in {@link Logger#forest}.
 */
final class RootTree extends Logger.LogTree {
    @Override public void debug(String message, Object... args) {
        for (Logger.LogTree tree : Logger.forest) {
            tree.debug(message, args);
        }
    }

    @Override public void error(String message, Object... args) {
        for (Logger.LogTree tree : Logger.forest) {
            tree.error(message, args);
        }
    }

    /**
     * Every public log method here forwards to the planted trees without calling prepareLog, so
     * reaching this means a log path was left unforwarded.
     */
    @Override
    protected void writeLog(int priority, String tag, String message, Throwable t) {
        throw new AssertionError("Missing override for log method.");
    }

    @Override public void info(String message, Object... args) {
        for (Logger.LogTree tree : Logger.forest) {
            tree.info(message, args);
        }
    }

    @Override public void warn(String message, Object... args) {
        for (Logger.LogTree tree : Logger.forest) {
            tree.warn(message, args);
        }
    }

    @Override public void log(String message) {
        for (Logger.LogTree tree : Logger.forest) {
            tree.log(message);
        }
    }

    @Override public void verbose(String message, Object... args) {
        for (Logger.LogTree tree : Logger.forest) {
            tree.verbose(message, args);
        }
    }
}

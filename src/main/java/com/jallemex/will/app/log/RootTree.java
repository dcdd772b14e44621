package com.jallemex.will.app.log;

/**
 * Forwards every log call to all trees in {@link Logger2#forest}.
 */
final class RootTree extends Logger2.LogTree {
    /**
     * Each call reads forest once; a tree planted during the loop receives only later calls.
     */
    @Override public void debug(String message, Object... args) {
        for (Logger2.LogTree tree : Logger2.forest) {
            tree.debug(message, args);
        }
    }

    @Override public void error(String message, Object... args) {
        for (Logger2.LogTree tree : Logger2.forest) {
            tree.error(message, args);
        }
    }

    @Override
    protected void writeLog(int priority, String tag, String message, Throwable t) {
        // Never reached: every log method here is overridden to forward instead of calling
        // prepareLog.
        throw new AssertionError("Missing override for log method.");
    }

    @Override public void info(String message, Object... args) {
        for (Logger2.LogTree tree : Logger2.forest) {
            tree.info(message, args);
        }
    }

    @Override public void verbose(String message, Object... args) {
        for (Logger2.LogTree tree : Logger2.forest) {
            tree.verbose(message, args);
        }
    }
}

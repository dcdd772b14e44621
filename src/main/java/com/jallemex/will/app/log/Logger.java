package com.jallemex.will.app.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个日志门面类，在此之上使用集合的方式记录日志
 */
public final class Logger {

    /** Log a verbose message with optional format args. */
    public static void verbose(String message, Object... args) {
        rootTree.verbose(message, args);
    }

    /** Log a debug message with optional format args. */
    public static void debug(String message, Object... args) {
        rootTree.debug(message, args);
    }

    /** Log an info message with optional format args. */
    public static void info(String message, Object... args) {
        rootTree.info(message, args);
    }

    /** Log an error message with optional format args. */
    public static void error(String message, Object... args) {
        rootTree.error(message, args);
    }

    /**
     * w is the same as warn.
     */
    public static void w(String message, Object... args) {
        rootTree.warn(message, args);
    }

    /**
     * In debug mode a tree that writes to logcat is planted (once); otherwise nothing is planted
     * and log calls go nowhere.
     */
    public static void setDebug(boolean debug) {
        // This only checks that nothing is planted yet, so no logcat tree is added when another
        // tree is already there. setDebug(false) never removes a planted tree.
        if (debug && forest.length == 0) {
            plant(new LogcatTree());
        }
    }

    /** Set a one-time tag for use on the next logging call. */
    public static LogTree tag(String tag) {
        // Tags only trees already planted, and only on this thread; each tree consumes its own
        // copy on its next logged call.
        for (LogTree tree : forest) {
            tree.explicitTag.set(tag);
        }
        // Returning rootTree lets tag(x).debug(...) forward to every tree.
        return rootTree;
    }

    public static void plant(final LogTree tree) {
        if (tree == null) {
            throw new NullPointerException("tree == null");
        }
        // Planting rootTree would make it forward to itself endlessly.
        if (tree == rootTree) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        // Copy-on-write: readers iterate the volatile forest snapshot without locking. Planting a
        // tree twice doubles its output.
        synchronized (treeList) {
            treeList.add(tree);
            forest = treeList.toArray(new LogTree[treeList.size()]);
        }
    }

    private static final LogTree[] NO_TREES = new LogTree[0];
    private static final List<LogTree> treeList = new ArrayList<>();
    /**
     * Empty until the first plant, so earlier log calls go nowhere.
     */
    static volatile LogTree[] forest = NO_TREES;

    private static final LogTree rootTree = new RootTree();

    /**
     * 日志打印的树
     * */
    public static abstract class LogTree {
        /**
         * There is one tag slot per tree and per thread, so a tag set on one thread never reaches
         * another thread's messages.
         */
        private final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        /**
         * By default every priority is logged. A subclass can drop priorities here, before any
         * formatting or stack trace work.
         */
        protected boolean isLoggable(int priority) {
            return true;
        }

        /** Log a verbose message with optional format args. */
        public void verbose(String message, Object... args) {
            prepareLog(Log.VERBOSE, null, message, args);
        }

        /** Log a debug message with optional format args. */
        public void debug(String message, Object... args) {
            prepareLog(Log.DEBUG, null, message, args);
        }

        /** Log an info message with optional format args. */
        public void info(String message, Object... args) {
            prepareLog(Log.INFO, null, message, args);
        }

        /** Log an error message with optional format args. */
        public void error(String message, Object... args) {
            prepareLog(Log.ERROR, null, message, args);
        }

        /** Log a warning message with optional format args. */
        public void warn(String message, Object... args) {
            prepareLog(Log.WARN, null, message, args);
        }

        /** Log a message as it is, at debug level. */
        public void log(String message) {
            // No args are passed, so the text never goes through String.format and "%" prints as
            // it is.
            prepareLog(Log.DEBUG, null, message);
        }

        protected String popTag() {
            String tag = explicitTag.get();
            if (tag != null) {
                // Removed after reading so a tag applies to one message only.
                explicitTag.remove();
            }
            return tag;
        }

        protected void prepareLog(int priority, Throwable t, String message, Object... args) {
            // Returning here, or on a dropped null message, leaves any explicit tag for the next
            // call.
            if (!isLoggable(priority)) {
                return;
            }
            // An empty message counts as null.
            if (message != null && message.length() == 0) {
                message = null;
            }
            if (message == null) {
                if (t == null) {
                    return; // Swallow message if it's null and there's no throwable.
                }
                message = stackTraceToString(t);
            } else {
                // Formats only when args are given, so "100%" with no args logs literally; "id=%d"
                // with 7 gives "id=7".
                if (args.length > 0) {
                    // args must fit the format in message; a mismatch throws an
                    // IllegalFormatException out of the log call.
                    message = String.format(message, args);
                }
                if (t != null) {
                    message += "\n" + stackTraceToString(t);
                }
            }
            String tag = popTag();
            writeLog(priority, tag, message, t);
        }

        private String stackTraceToString(Throwable t) {
            // 256 is only the starting capacity; the buffer grows for longer traces.
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

        /**
         * message arrives in its final form, formatted and with any stack trace appended. tag is
         * null when no tag was set on this thread.
         */
        protected abstract void writeLog(int priority, String tag, String message, Throwable t);
    }

    /**
     * Writes to android.util.Log, under the explicit tag or "Logger".
     */
    static final class LogcatTree extends LogTree {
        @Override
        protected void writeLog(int priority, String tag, String message, Throwable t) {
            // priority is one of the Log constants passed by prepareLog.
            Log.println(priority, tag != null ? tag : "Logger", message);
        }
    }
}

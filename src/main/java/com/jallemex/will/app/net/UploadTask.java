package com.jallemex.will.app.net;

public class UploadTask {

  private volatile boolean done;
  private final Object lock = new Object();
  private Exception     failure;

  public void signal() {
    synchronized (lock) {
      done = true;
      lock.notifyAll();
    }
  }

  /**
   * Waits for signal or fail; an interrupt also ends the wait, then done alone decides whether to
   * throw.
   */
  public void await() throws Exception {
    synchronized (lock) {
      try {
        lock.wait();
      } catch (final InterruptedException e) {
        /* swallow */
      }
      if (!done) {
        if (failure != null) {
          throw failure;
        } else {
          throw new Exception("fail");
        }
      }
    }
  }

  public void fail(final Exception e) {
    synchronized (lock) {
      done = false;
      lock.notifyAll();
      // A null e keeps the earlier failure, if any.
      if (e != null) {
        failure = e;
      }
    }
  }

}

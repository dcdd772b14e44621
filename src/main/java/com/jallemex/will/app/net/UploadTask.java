package com.jallemex.will.app.net;

public class UploadTask {

  private volatile boolean done;
  private final Object lock = new Object();
  private Exception     failure;
  private boolean       failed;

  public void complete() {
    synchronized (lock) {
      done = true;
      lock.notifyAll();
    }
  }

  /**
   * Waits for complete or fail, unless one of them came first; an interrupt ends the wait with an
   * InterruptedException, the thread's interrupt status kept.
   */
  public void execute() throws Exception {
    synchronized (lock) {
      try {
        while (!done && !failed) {
          lock.wait();
        }
      } catch (final InterruptedException e) {
        Thread.currentThread().interrupt();
        throw e;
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
      failed = true;
      lock.notifyAll();
      // A null e keeps the earlier failure, if any.
      if (e != null) {
        failure = e;
      }
    }
  }

}

/*
 * Command-line entry point that runs LaunchSmoke through JUnitCore, prints each failure's trace
 * and a line with the run count, failure count and elapsed milliseconds. It exits with status 1 if
 * any test failed and 0 otherwise.
 */
package com.torreza.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start: runs LaunchSmoke, which opens the app under Robolectric, through JUnitCore. */
public final class LaunchMain {
  private LaunchMain() {}

  public static void main(String[] args) {
    long start = System.nanoTime();
    Result result = new JUnitCore().run(LaunchSmoke.class);
    for (Failure failure : result.getFailures()) {
      System.out.println(failure.getTrace());
    }
    System.out.printf("LaunchMain: %d run, %d failed, %d ms%n",
        result.getRunCount(), result.getFailureCount(), (System.nanoTime() - start) / 1_000_000);
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}

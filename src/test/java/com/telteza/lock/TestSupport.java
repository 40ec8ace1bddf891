package com.telteza.lock;

import static org.junit.Assert.fail;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/** Waiting for the main looper, where network results arrive from RxJava's io threads. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

package com.dorrivik.wujigou.testing;

import java.lang.reflect.Field;

/** Reads private state a test waits on where no view shows it (a page count, a pending Bitmap, a popup). */
public final class Fields {

    private Fields() {
    }

    /** The value of the field of this name declared by the target's own class. */
    public static Object read(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

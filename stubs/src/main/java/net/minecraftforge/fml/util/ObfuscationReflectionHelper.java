// Stand-in for the game (Forge 43).
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public final class ObfuscationReflectionHelper {
    public static Field findField(Class<?> owner, String name) {
        try {
            // Uses the name as given; Forge remaps it.
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("No field " + name + " in " + owner.getName(), e);
        }
    }

    private ObfuscationReflectionHelper() {}
}

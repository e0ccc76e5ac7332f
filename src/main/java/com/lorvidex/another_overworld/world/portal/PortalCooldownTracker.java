package com.lorvidex.another_overworld.world.portal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.Entity;

/**
 * Tick cooldown.
 */
public final class PortalCooldownTracker {
    /**
     * Keyed by UUID, valued by the absolute ticks when the cooldown starts and ends.
     */
    private static final Map<UUID, int[]> COOLDOWN_WINDOW = new HashMap<>();

    public static boolean isOnCooldown(Entity entity, int serverTick) {
        int[] window = COOLDOWN_WINDOW.get(entity.m_20148_());
        if (window == null) {
            return false;
        }
        // An expiry equal to the current tick counts as ended, as does a start after it (a tick
        // counter begun again), and the stale entry is removed on lookup.
        if (isStale(window, serverTick)) {
            COOLDOWN_WINDOW.remove(entity.m_20148_());
            return false;
        }
        return true;
    }

    public static void setCooldown(Entity entity, int serverTick, int durationTicks) {
        COOLDOWN_WINDOW.put(entity.m_20148_(), new int[] {serverTick, serverTick + durationTicks});
        // Every new cooldown sweeps out all expired entries, so the map only grows with entities
        // still cooling down.
        pruneExpired(serverTick);
    }

    private static void pruneExpired(int serverTick) {
        Iterator<Map.Entry<UUID, int[]>> it = COOLDOWN_WINDOW.entrySet().iterator();
        while (it.hasNext()) {
            if (isStale(it.next().getValue(), serverTick)) {
                it.remove();
            }
        }
    }

    private static boolean isStale(int[] window, int serverTick) {
        return serverTick >= window[1] || serverTick < window[0];
    }

    private PortalCooldownTracker() {}
}

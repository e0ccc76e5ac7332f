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
    private static final Map<UUID, int[]> EXPIRY_TICK = new HashMap<>();

    public static boolean isOnCooldown(Entity entity, int serverTick) {
        int[] expiry = EXPIRY_TICK.get(entity.m_20148_());
        if (expiry == null) {
            return false;
        }
        // An expiry equal to the current tick counts as ended, as does a start after it (a tick
        // counter begun again), and the stale entry is removed on lookup.
        if (serverTick >= expiry[1] || serverTick < expiry[0]) {
            EXPIRY_TICK.remove(entity.m_20148_());
            return false;
        }
        return true;
    }

    public static void setCooldown(Entity entity, int serverTick, int durationTicks) {
        EXPIRY_TICK.put(entity.m_20148_(), new int[] {serverTick, serverTick + durationTicks});
        // Every new cooldown sweeps out all expired entries, so the map only grows with entities
        // still cooling down.
        pruneExpired(serverTick);
    }

    private static void pruneExpired(int serverTick) {
        Iterator<Map.Entry<UUID, int[]>> it = EXPIRY_TICK.entrySet().iterator();
        while (it.hasNext()) {
            int[] expiry = it.next().getValue();
            if (serverTick >= expiry[1] || serverTick < expiry[0]) {
                it.remove();
            }
        }
    }

    private PortalCooldownTracker() {}
}

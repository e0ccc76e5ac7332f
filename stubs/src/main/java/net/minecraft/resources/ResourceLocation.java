// Stand-in for the game (Minecraft 1.19.2).
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    /**
     * Unlike Minecraft, accepts any characters.
     */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

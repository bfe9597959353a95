// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
    /**
     * Null parent here, unlike Minecraft's root registry.
     */
    public static final ResourceKey<?> DIMENSION = ResourceKey.create(null, ResourceLocation.parse("dimension"));
    public static final ResourceKey<?> STRUCTURE_PROCESSOR = ResourceKey.create(null, ResourceLocation.parse("worldgen/structure_processor"));
}

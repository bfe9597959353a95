// Stand-in for Minecraft's AdvancementHolder.
package net.minecraft.advancements;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds criterion names instead of an Advancement.
 */
public record AdvancementHolder(ResourceLocation id, Set<String> criteria) {}

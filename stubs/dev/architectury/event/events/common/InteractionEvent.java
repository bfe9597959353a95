// Stand-in for Architectury's InteractionEvent: the first result that is not pass wins.
package dev.architectury.event.events.common;

import dev.architectury.event.*;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public interface InteractionEvent {
    Event<RightClickBlock> RIGHT_CLICK_BLOCK = new Event<>(listeners -> (player, hand, pos, face) -> listeners.stream()
            .map(l -> l.click(player, hand, pos, face)).filter(EventResult::interruptsFurtherEvaluation).findFirst().orElse(EventResult.pass()));

    interface RightClickBlock {
        EventResult click(Player player, InteractionHand hand, BlockPos pos, Direction face);
    }
}

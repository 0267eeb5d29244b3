/*
 * Registers an 80-tick visual effect on the HorrorRenderer under the key "silence" instead of
 * playing a sound at once. Each time the effect's apply runs, it sets the renderer's darkness from
 * remainingTicks. When 15 ticks remain, it posts one method_8486 call with field_14958 at the
 * player's position. execute returns early if client.field_1687 is missing, if there is no
 * renderer, or if an effect with that key already exists, so a second trigger is ignored while one
 * is active.
 */
package com.dalvono.horrorwhispers.event.events.sound;

import com.dalvono.horrorwhispers.HorrorWhispersClient;
import com.dalvono.horrorwhispers.event.EventCategory;
import com.dalvono.horrorwhispers.event.HorrorEvent;
import com.dalvono.horrorwhispers.render.HorrorRenderer;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Событие: Зловещая тишина
 * Всё вдруг стихает, становится слишком тихо, а затем бах — пугающий звук
 */
public class SilenceEvent implements HorrorEvent {
    private final Random random = new Random();

    @Override
    public String getId() {
        return "silence";
    }

    @Override
    public EventCategory getCategory() {
        return EventCategory.SOUND;
    }

    @Override
    public int getWeight() {
        return 3;
    }

    @Override
    public void execute(class_310 client, class_1657 player) {
        if (client.field_1687 == null) return;

        HorrorRenderer renderer = HorrorWhispersClient.getRenderer();
        if (renderer == null || renderer.hasEffect("silence")) return;

        // Добавляем визуальный эффект мёртвой тишины (затемнение экрана)
        renderer.addEffect("silence", new HorrorRenderer.VisualEffect(80) {
            // screamed makes sure the climax is posted only once, even if apply runs more than
            // once while remainingTicks is 15.
            private boolean screamed = false;

            @Override
            public void apply(HorrorRenderer renderer) {
                // Above 20 remaining ticks, darkness = 1 - progress * 0.8; for example, progress
                // 0.5 gives 0.6. Math.max keeps the value from going negative.
                if (remainingTicks > 20) {
                    float progress = getProgress();
                    float darkness = 1f - (progress * 0.8f);
                    renderer.setDarkness(Math.max(0, darkness));
                } else {
                    // In the last 20 ticks, darkness fades linearly from 0.2 to 0. At 10 remaining
                    // ticks, fadeProgress is 1 - 10/20 = 0.5, so darkness is 0.1.
                    float fadeProgress = 1f - (remainingTicks / 20f);
                    renderer.setDarkness(0.2f * (1f - fadeProgress));
                }

                // Кульминация - крик
                if (remainingTicks == 15 && !screamed) {
                    screamed = true;
                    // The call is posted through client.execute and checks field_1687 again, since
                    // it runs after apply returns. Volume 1.5 and pitch 0.3 are fixed.
                    client.execute(() -> {
                        if (client.field_1687 == null) return;
                        client.field_1687.method_8486(
                                player.method_23317(), player.method_23318(), player.method_23321(),
                                class_3417.field_14958,
                                class_3419.field_15256,
                                1.5f, 0.3f, false
                        );
                    });
                }
            }
        });
    }
}

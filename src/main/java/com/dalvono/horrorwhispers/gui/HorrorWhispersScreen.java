/*
 * Builds a settings panel that edits the shared config object and shows escalation status.
 * method_25426 stacks five toggle buttons, two sliders and a reset button in a 210-pixel column.
 * Every toggle and slider writes its change into the config and calls save immediately, so there
 * is no separate apply step. Each method_25394 call redraws the panel frame, a bar filled from the
 * escalation manager's nightmare progress, the phase name and the formatted play time. Both
 * methods recompute the same centred 250 × 250 panel geometry, so any layout change must be made
 * in both places.
 */
package com.dalvono.horrorwhispers.gui;

import com.dalvono.horrorwhispers.HorrorWhispersClient;
import com.dalvono.horrorwhispers.config.HorrorConfig;
import com.dalvono.horrorwhispers.escalation.EscalationManager;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Config GUI screen for Horror Whispers.
 */
public class HorrorWhispersScreen extends class_437 {

    /**
     * Both references are fetched once in the constructor, and the toggles and sliders change this
     * same config object in place.
     */
    private final HorrorConfig config;
    private final EscalationManager escalation;

    // Buttons
    private class_4185 enabledButton;
    private class_4185 soundsButton;
    private class_4185 visualsButton;
    private class_4185 messagesButton;
    private class_4185 subtitlesButton;

    public HorrorWhispersScreen() {
        super(class_2561.method_43470("Horror Whispers"));
        this.config = HorrorWhispersClient.getConfig();
        this.escalation = HorrorWhispersClient.getEscalationManager();
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        // The panel is 250 × 250 and centred. With a screen width of 854, centerX is 427 and
        // panelX is 302.
        int panelWidth = 250;
        int panelHeight = 250;
        int panelX = centerX - panelWidth / 2;
        int panelY = centerY - panelHeight / 2;

        // Rows begin 38 pixels below the panel top, which leaves room for the title and subtitle
        // drawn at offsets 2 and 15. Each following widget sits 22 pixels lower, except the reset
        // button, which sits 24 lower.
        int startY = panelY + 38;
        int buttonWidth = 210;
        int buttonHeight = 20;

        // Enabled toggle
        this.enabledButton = class_4185.method_46430(
            getToggleText("Enabled", config.enabled),
            button -> {
                // Each toggle flips its flag, passes the regenerated text to method_25355 so the
                // label matches the new state, then saves. The other four toggles repeat these
                // three steps for their own flags.
                config.enabled = !config.enabled;
                button.method_25355(getToggleText("Enabled", config.enabled));
                config.save();
            }
        ).method_46434(centerX - buttonWidth / 2, startY, buttonWidth, buttonHeight).method_46431();
        this.method_37063(enabledButton);

        // Intensity slider
        this.method_37063(new IntensitySlider(
            centerX - buttonWidth / 2, startY + 22, buttonWidth, buttonHeight, config.intensity));

        // Sounds toggle
        this.soundsButton = class_4185.method_46430(
            getToggleText("Sounds", config.soundsEnabled),
            button -> {
                config.soundsEnabled = !config.soundsEnabled;
                button.method_25355(getToggleText("Sounds", config.soundsEnabled));
                config.save();
            }
        ).method_46434(centerX - buttonWidth / 2, startY + 44, buttonWidth, buttonHeight).method_46431();
        this.method_37063(soundsButton);

        // Visuals toggle
        this.visualsButton = class_4185.method_46430(
            getToggleText("Visuals", config.visualsEnabled),
            button -> {
                config.visualsEnabled = !config.visualsEnabled;
                button.method_25355(getToggleText("Visuals", config.visualsEnabled));
                config.save();
            }
        ).method_46434(centerX - buttonWidth / 2, startY + 66, buttonWidth, buttonHeight).method_46431();
        this.method_37063(visualsButton);

        // Messages toggle
        this.messagesButton = class_4185.method_46430(
            getToggleText("Chat Messages", config.messagesEnabled),
            button -> {
                config.messagesEnabled = !config.messagesEnabled;
                button.method_25355(getToggleText("Chat Messages", config.messagesEnabled));
                config.save();
            }
        ).method_46434(centerX - buttonWidth / 2, startY + 88, buttonWidth, buttonHeight).method_46431();
        this.method_37063(messagesButton);

        // Subtitles toggle
        this.subtitlesButton = class_4185.method_46430(
            getToggleText("Ghost Subtitles", config.subtitlesEnabled),
            button -> {
                config.subtitlesEnabled = !config.subtitlesEnabled;
                button.method_25355(getToggleText("Ghost Subtitles", config.subtitlesEnabled));
                config.save();
            }
        ).method_46434(centerX - buttonWidth / 2, startY + 110, buttonWidth, buttonHeight).method_46431();
        this.method_37063(subtitlesButton);

        // Escalation speed slider
        this.method_37063(new EscalationSlider(
            centerX - buttonWidth / 2, startY + 132, buttonWidth, buttonHeight, config.escalationSpeed));

        // Reset escalation button
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("§c[ Reset Escalation ]"),
            button -> {
                // The label changes for one second. A new thread sleeps, then hands the label
                // restore to execute on the object returned by class_310.method_1551() instead of
                // changing the button itself. Each click starts its own thread.
                escalation.reset();
                button.method_25355(class_2561.method_43470("§a[ Reset! ]"));
                // Reset text after 1 second (fire and forget)
                new Thread(() -> {
                    // An interrupt only ends the wait early; the label is still restored
                    // afterwards.
                    try { Thread.sleep(1000); } catch (InterruptedException ignored) {}
                    class_310.method_1551().execute(() ->
                        button.method_25355(class_2561.method_43470("§c[ Reset Escalation ]")));
                }).start();
            }
        ).method_46434(centerX - buttonWidth / 2, startY + 156, buttonWidth, buttonHeight).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);

        // This must match the geometry in method_25426, or the frame will not line up with the
        // widgets.
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        int panelWidth = 250;
        int panelHeight = 250;
        int panelX = centerX - panelWidth / 2;
        int panelY = centerY - panelHeight / 2;

        // Panel background
        context.method_25294(panelX - 10, panelY - 10,
                    panelX + panelWidth + 10, panelY + panelHeight + 10, 0xDD000000);
        // The previous call covers the panel plus a 10-pixel margin on every side. This call and
        // the next one cover 2-pixel bands along the top and bottom edges of that area.
        context.method_25294(panelX - 10, panelY - 10,
                    panelX + panelWidth + 10, panelY - 8, 0xFF880000);
        context.method_25294(panelX - 10, panelY + panelHeight + 8,
                    panelX + panelWidth + 10, panelY + panelHeight + 10, 0xFF880000);

        // Title
        context.method_25300(this.field_22793,
            "§4§l☠ HORROR WHISPERS ☠", centerX, panelY + 2, 0xFF4444);

        // Subtitle
        context.method_25300(this.field_22793,
            "§7\"The longer you play, the worse it gets.\"", centerX, panelY + 15, 0xAAAAAA);

        // Current phase indicator below sliders
        String phaseName = escalation.getPhaseName();
        // The nightmare state chooses both the phase text colour and the bar fill colour.
        boolean nightmare = escalation.isNightmare();
        int phaseColor = nightmare ? 0xFF8B00FF : 0xFFFF0000;

        // The bar sits at offset 218, just below the reset button, which ends at 38 + 156 + 20 =
        // 214.
        int barY = panelY + 218;
        int barWidth = 160;
        int barX = centerX - barWidth / 2;
        context.method_25294(barX, barY, barX + barWidth, barY + 12, 0xFF1A0000);
        float progress = escalation.getNightmareProgress();
        // The fill width is proportional to progress and truncated, so progress 0.5 gives 80 of
        // the 160 pixels.
        int fillWidth = (int) (barWidth * progress);
        int fillColor = nightmare ? 0xFF660099 : 0xFF880000;
        context.method_25294(barX, barY, barX + fillWidth, barY + 12, fillColor);
        context.method_25300(this.field_22793,
            "Phase: §l" + phaseName, centerX, barY + 2, phaseColor);

        // Time played
        context.method_25300(this.field_22793,
            "§7Time Played: " + escalation.getFormattedTime(), centerX, panelY + 235, 0xAAAAAA);

        // Credit at bottom-right corner of screen (not clickable)
        String credit = "Made by Aldren Voss ♦";
        // The x position makes the string end 5 pixels from the right edge of the screen, using
        // the width reported by method_1727.
        int creditWidth = this.field_22793.method_1727(credit);
        context.method_25303(this.field_22793, credit,
            this.field_22789 - creditWidth - 5, this.field_22790 - 12, 0xFF555555);

        // This runs after all the custom drawing above, so anything it draws lands on top of the
        // panel.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false; // Don't pause game when opening config
    }

    // ---- Helpers ----

    private class_2561 getToggleText(String label, boolean enabled) {
        // The label is followed by ON or OFF, and each status carries its own § formatting codes.
        String status = enabled ? "§c§lON" : "§8OFF";
        return class_2561.method_43470(label + ": " + status);
    }

    // ---- Sliders ----

    /**
     * Intensity slider (1-10).
     */
    private class IntensitySlider extends class_357 {

        /**
         * The stored value of 1 to 10 is mapped to a slider position from 0 to 1. A value of 1
         * gives 0.0, 4 gives 0.333 and 10 gives 1.0.
         */
        public IntensitySlider(int x, int y, int width, int height, int currentValue) {
            super(x, y, width, height,
                class_2561.method_43470("Intensity: " + currentValue + "/10"),
                (currentValue - 1) / 9.0);
        }

        @Override
        protected void method_25346() {
            // The inverse mapping truncates. Position 0.5 gives (int) 4.5 + 1 = 5, and only
            // position 1.0 gives 10. The label and the stored value use the same formula on the
            // same field, so they agree.
            int val = (int) (this.field_22753 * 9) + 1;
            this.method_25355(class_2561.method_43470("Intensity: " + val + "/10"));
        }

        @Override
        protected void method_25344() {
            // Writes the same truncated value into the config and saves it immediately.
            config.intensity = (int) (this.field_22753 * 9) + 1;
            config.save();
        }
    }

    /**
     * Escalation speed slider (0.1x - 5.0x).
     */
    private class EscalationSlider extends class_357 {

        /**
         * The speed range 0.1 to 5.0 is mapped onto 0 to 1. A speed of 0.1 gives 0.0, 2.55 gives
         * 0.5 and 5.0 gives 1.0.
         */
        public EscalationSlider(int x, int y, int width, int height, float currentValue) {
            super(x, y, width, height,
                class_2561.method_43470(String.format("Escalation Speed: %.1fx", currentValue)),
                (currentValue - 0.1f) / 4.9f);
        }

        @Override
        protected void method_25346() {
            // Position 0.5 gives 0.5 × 4.9 + 0.1 = 2.55. The label rounds this to one decimal,
            // while the stored value keeps full precision.
            float val = (float) (this.field_22753 * 4.9) + 0.1f;
            this.method_25355(class_2561.method_43470(String.format("Escalation Speed: %.1fx", val)));
        }

        @Override
        protected void method_25344() {
            // The speed is stored unrounded and saved immediately, so the saved value can differ
            // from the label in later decimals.
            config.escalationSpeed = (float) (this.field_22753 * 4.9) + 0.1f;
            config.save();
        }
    }
}

// Stand-in for the server API (stubs/): the potion effect types the plug-in names.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, CONFUSION, DAMAGE_RESISTANCE, FAST_DIGGING, FIRE_RESISTANCE, HARM, HEAL, HUNGER, INCREASE_DAMAGE,
	INVISIBILITY, JUMP, NIGHT_VISION, POISON, REGENERATION, SLOW, SPEED, WATER_BREATHING, WEAKNESS
}

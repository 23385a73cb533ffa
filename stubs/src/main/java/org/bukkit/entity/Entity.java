// Stand-in for Bukkit's Entity: a typed thing at a location in the one world. The stand-in world
// has no vehicles, and its only entities are the online players.
package org.bukkit.entity;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {

	private final EntityType type;
	private Location location;

	public Entity(String name, EntityType type, Location location) {
		super(name);
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}

	public boolean isInsideVehicle() {
		return false;
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		return Bukkit.getOnlinePlayers().stream().filter(e -> e != this && Math.abs(e.getLocation().getX() - location.getX()) <= x
				&& Math.abs(e.getLocation().getY() - location.getY()) <= y && Math.abs(e.getLocation().getZ() - location.getZ()) <= z)
				.collect(Collectors.toList());
	}

}

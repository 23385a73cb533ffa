/*
 * Builds entity metadata for a fake entity. It starts from a deep copy of a real entity's data
 * watcher and lets callers chain setters that overwrite single metadata indices. getData then
 * returns the changed copy, so the source entity's watcher is not changed by these calls.
 */
package me.jumper251.search.anticheat.utils.npc;

import com.comphenix.protocol.wrappers.WrappedDataWatcher;

import me.jumper251.search.utils.VersionUtil;

import org.bukkit.entity.Entity;

public class MetadataBuilder {

	private WrappedDataWatcher data;

	public MetadataBuilder(Entity en) {
		this.data = WrappedDataWatcher.getEntityWatcher(en).deepClone();
	}

	/**
	 * Each setter goes through here and returns this, so calls can be chained.
	 */
	public MetadataBuilder setValue(int index, Object value) {
		this.data.setObject(index, value);
		return this;
	}

	/**
	 * setInvisible and setGlowing both write the whole byte at index 0, so if both are called only
	 * the last value is kept.
	 */
	public MetadataBuilder setInvisible() {
		return setValue(0, (byte) 0x20);
	}

	public MetadataBuilder setArrows(int amount) {
		// On 1.11, 1.12 and 1.13 the arrow count sits at index 10; on any other version it is
		// written to index 9.
		if (VersionUtil.isCompatible(VersionUtil.VersionEnum.V1_11) || VersionUtil.isCompatible(VersionUtil.VersionEnum.V1_12)
				|| VersionUtil.isCompatible(VersionUtil.VersionEnum.V1_13)) {
			return setValue(10, amount);
		}
		return setValue(9, amount);
	}

	public MetadataBuilder setGlowing() {
		return setValue(0, (byte) 0x40);
	}

	public MetadataBuilder setSilent() {
		return setValue(4, true);
	}

	public MetadataBuilder setNoGravity() {
		return setValue(5, true);
	}

	public MetadataBuilder setHealth(float amount) {
		return setValue(7, amount);
	}

	public MetadataBuilder setAir(int amount) {
		return setValue(1, amount);
	}

	public WrappedDataWatcher getData() {
		return data;
	}

}

/*
 * Stores player progress as one record in a record store. Record 1 holds isGameActive, level,
 * money and liveEndless as four big-endian ints, 16 bytes in that order. loadInfo opens the store,
 * reads the record and closes it. Each save method opens the store, sets one field, rewrites all
 * four fields and closes. The read order in loadData must match the write order in
 * createDefaultData and updateData.
 */
package com.rennovel.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class UserInfoRMS extends BaseRMS {

	public int					isGameActive, liveEndless, level, money;

	public UserInfoRMS(String name) {
		super(name);
		isGameActive = 0;
		liveEndless = 0;
		level = 0;
		money = 0;
	}

	public void loadInfo() {
		try {
			open();
			loadData();

			// Closes only when open produced a store.
			if (getRecordStore() != null)
			close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveGameActive(int isActive) {
		try {
			open();
			isGameActive = isActive;
			updateData();
			if (getRecordStore() != null)
				close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void saveGameLevel(int level) {
		try {
			open();
			this.level = level;
			updateData();
			if (getRecordStore() != null)
				close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void saveGameEndless(int level) {
		try {
			open();
			liveEndless = level;
			updateData();
			if (getRecordStore() != null)
				close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void saveGameMoney(int money) {
		try {
			open();
			this.money = money;
			updateData();
			if (getRecordStore() != null)
				close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// get and update data store in RMS
	void loadData() {
		try {
			// Assumes record ID 1 exists. In MIDP the first record added to a new store gets ID 1,
			// such as the one createDefaultData adds.
			byte data[] = getRecordStore().getRecord(1);
			DataInputStream _in = new DataInputStream(new ByteArrayInputStream(data, 0, data.length));

			this.isGameActive = _in.readInt();
			this.level = _in.readInt();
			this.money = _in.readInt();
			this.liveEndless = _in.readInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void createDefaultData() {
		try {

			// This is only an initial capacity. The four ints need 16 bytes, and the buffer grows
			// if needed.
			ByteArrayOutputStream bos = new ByteArrayOutputStream(7 * 4);
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(this.isGameActive);
			dos.writeInt(this.level);
			dos.writeInt(this.money);
			dos.writeInt(this.liveEndless);

			dos.flush();
			dos.close();

			byte data[] = bos.toByteArray();
			getRecordStore().addRecord(data, 0, data.length);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	void updateData() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream(7 * 4);
			DataOutputStream dos = new DataOutputStream(bos);

			dos.writeInt(this.isGameActive);
			dos.writeInt(this.level);
			dos.writeInt(this.money);
			dos.writeInt(this.liveEndless);

			dos.flush();
			dos.close();

			byte data[] = bos.toByteArray();

			// setRecord replaces record 1 in full, so the other three fields are written from
			// memory too and should hold the loaded values.
			getRecordStore().setRecord(1, data, 0, data.length);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}

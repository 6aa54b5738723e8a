package com.rennovel.game;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * One named record store; a new store gets its default record from createDefaultData, so record
 * 1 exists once open returns.
 */
public abstract class BaseRMS {

	private String		rmsName;
	private RecordStore	recordStore;

	public BaseRMS(String name) {
		this.rmsName = name;
	}

	public void open() throws RecordStoreException {
		// true creates the store if it is missing. An existing store keeps its records.
		recordStore = RecordStore.openRecordStore(rmsName, true);
		// Only an empty store gets defaults, so opening again never adds a second record.
		if (recordStore.getNumRecords() == 0)
			createDefaultData();
	}

	public void close() throws RecordStoreException {
		if (recordStore != null)
			recordStore.closeRecordStore();
		// Cleared even when already null, so close() can be called twice.
		recordStore = null;
	}

	public RecordStore getRecordStore() {
		return recordStore;
	}

	abstract void loadData();

	abstract void createDefaultData();

	abstract void updateData();
}

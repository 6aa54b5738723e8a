/*
 * Checks that a new store gets exactly one default record of 16 bytes, and that saved fields come
 * back through a second UserInfoRMS.
 */
package com.rennovel.game;

import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import com.rennovel.Phone;

public class UserInfoRMSTest {

	@Test
	public void newStoreGetsItsDefaultRecordOnceAndSavedFieldsComeBack() throws Exception {
		Phone.start();
		// "Saves" keeps this test apart from the "Dynomite" store the game uses.
		UserInfoRMS first = new UserInfoRMS("Saves");
		first.loadInfo();
		// A second load on a store that already has a record must not add one.
		first.loadInfo();
		RecordStore store = RecordStore.openRecordStore("Saves", false);
		assertEquals("one default record", 1, store.getNumRecords());
		assertEquals(16, store.getRecordSize(1));
		store.closeRecordStore();

		first.saveGameActive(1);
		first.saveGameEndless(3);
		first.saveGameLevel(12);
		// A new object reads from the store, not from the fields of first.
		UserInfoRMS again = new UserInfoRMS("Saves");
		again.loadInfo();
		assertEquals(1, again.isGameActive);
		assertEquals(3, again.liveEndless);
		assertEquals(12, again.level);
		// money was never saved, so it keeps the default record's value.
		assertEquals(0, again.money);
	}
}

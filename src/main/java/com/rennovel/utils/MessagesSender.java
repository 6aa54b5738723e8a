package com.rennovel.utils;

import com.rennovel.core.Screen;
import com.rennovel.game.MainGame;
import com.rennovel.game.RefCodeReader;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class MessagesSender implements Runnable {
	public Screen screen;
	public SmsManager smsManager;
	MessageConnection conn = null;
	TextMessage txtmessage = null;
	String shortCode = "";
	String fullSMS = "";

	/**
	 * Khoi tao ma tin nhan
	 * 
	 * @param screen
	 * @param smsManager
	 */
	public MessagesSender(Screen screen, SmsManager smsManager) {
		this.screen = screen;
		this.smsManager = smsManager;
		// screen.game must be a MainGame, or this cast throws ClassCastException.
		refcodeReader = new RefCodeReader(((MainGame)screen.game).myMidlet);
	}

	public static final int TYPE_SMS_LEVEL = 0;
	public static final int TYPE_SMS_ENDLESS = 1;
	public int type = TYPE_SMS_LEVEL;
	public RefCodeReader refcodeReader;
	/**
	 * Ham gui SMS
	 * 
	 * @param _shortCode
	 * @param _fullSMS
	 * @param type
	 */
	public void sendSms(String _shortCode, String _fullSMS, int type) {
		this.type = type;
		shortCode = _shortCode;
		// One space separates the given text from RefCodeReader's code.
		fullSMS = _fullSMS + " " + refcodeReader.getRefcode();	
		// The send runs off the caller's thread because opening the connection and sending can
		// block.
		new Thread(this).start();
	}
	
	public void run() {
		try {
			conn = (MessageConnection) Connector.open("sms://" + shortCode);
			txtmessage = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
			txtmessage.setPayloadText(fullSMS);
			conn.send(txtmessage);
			handleSMS(true);
		} catch (Exception ex) {
			handleSMS(false);
		} finally {
			try {
				// If Connector.open failed, conn is null, and the exception here is swallowed
				// after the failure was already reported.
				conn.close();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Holds the game's lock, so a screen switch from this thread never lands mid-frame.
	 */
	public void handleSMS(boolean successful) {
		synchronized (screen.game) {
			screen.handleSms(successful);
		}
	}
}

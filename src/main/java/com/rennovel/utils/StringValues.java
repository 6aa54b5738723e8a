/*
 * Holds the game's user-facing Vietnamese texts as mutable static strings: one greeting and two
 * explanations of paid SMS items.
 */
package com.rennovel.utils;

public class StringValues {
	public static String welcome = "Chào mừng bạn đến với funplay.example";
	/**
	 * Explains the continue item after losing a level: it keeps the progress of earlier levels,
	 * declining it wipes that data, and it costs a 5.000 VNĐ SMS; lines are separated by embedded
	 * \n breaks.
	 */
	public static String rebirth = "Bắn trứng khủng long được phát triển bởi NovaStudio \n"
			+ "Nếu bạn bị thua 1 level bạn có thể sử dụng item Tiếp tục chơi: \n"
			+ " - Tiếp tục vượt qua thử thách tại level mà bạn chưa vượt qua được \n"
			+ "- Không bị reset dữ liệu chơi của các màn chơi trước đó mà bạn đã hoàn thành \n"
			+ "Nếu không chọn Tiếp tục chơi bạn sẽ dừng bước tại level hiện tại. Khi đó dữ liệu chơi của các level trước sẽ bị xóa hết \n"
			+ "Hãy đảm bảo rằng tài khoản điện thoại của bạn có đủ cước phí để mua item \n"
			+ "Phí dịch vụ SMS : 5.000 VNĐ";

	/**
	 * Explains activating Endless mode: three trial plays without it, a one-time activation that
	 * is lost if game data is deleted, and a 15.000 VNĐ SMS fee.
	 */
	public static String register = "Bắn trứng khủng long được phát triển bởi NovaStudio \n"
			+ "Nếu bạn chơi chế độ Endless bạn chỉ có 3 lượt chơi thử \n"
			+ "Nếu bạn muốn chơi không giới hạn chế độ Endless để thách thức các kỉ lục bạn cần kích hoạt game: \n"
			+ " - Kích hoạt chỉ thực hiện một lần duy nhất sau đó bạn có thể thỏa sức chơi để chinh phục các mốc kỉ lục điểm của bản thân \n"
			+ "- Sau khi được kích hoạt bạn không được xóa dữ liệu của game vì khi đó bạn sẽ phải kích hoạt lại \n"
			+ "Nếu không kích hoạt bạn sẽ không thể tiếp tục chơi phần Endless \n"
			+ "Hãy đảm bảo rằng tài khoản điện thoại của bạn có đủ cưới phí để mua item \n"
			+ "Phí dịch vụ SMS : 15.000 VNĐ";

}

package com.evsatix.fileshare.protocol.v2;

public interface MsgType {
	// 在线
	int ON_LINE = 1;
	// 在线回复
	int ON_LINE_ANS = 0x8001;
	// 创建连接
	int CREATE_LINK = 5;
	// 创建连接回复
	int ACK_CREATE_LINK = 0x8005;
	// 传输文件询问
	int SEND_FILE_REQ = 2;
	// 传输文件回复
	int ACK_SEND_FILE_REQ = 0x8002;
	// 查询文件传输状态
	int SEND_FILE_PROGRESS_REQ = 3;
	// 查询文件传输状态回复
	int ACK_SEND_FILE_PROGRESS_REQ = 0x8003;
	// 文件传输完成主动通知对方
	int SEND_OVER = 6;
	// 离线
	int OFF_LINE = 4;
	// 断开连接
	int BREAK_LINE = 20;
	// 详细的socket传输文件请求
	int SEND_SOCKET_SEND_FILE_REQ = 8;
	// 详细的socket传输文件请求回复
	int ACK_SOCKET_SEND_FILE_REQ = 0x8008;
	// 查询socket传输文件状态
	int SOCKET_SEND_FILE_PROGRESS_REQ = 7;
	// 查询socket传输文件状态回复
	int ACK_SOCKET_SEND_FILE_PROGRESS_REQ = 0x8007;
	// 详细的socket传文件完成
	int SOCKET_SEND_OVER = 9;
	// 是否继续传输---询问
	int SENDER_REQUEST_CONTIUE = 18;
	// 是否继续传输---回复
	int ACK_SENDER_REQUEST_CONTIUE = 0x8012;
	// 已取消发送
	int CANCEL_SEND = 0x10;
	// 对方已暂停发送
	int PAUSE_SEND = 0x15;
	// 对方已继续发送
	int RECEIVE_SEND = 0x31;
	// 查询双方收发状态
	int STATUS_SEND = 0x21;
	// 发方发送全部文件请求
	int SEND_SUM_FILE_REQ = 0x11;
	// 取消接受
	int CANCEL_RECEIVE = 0x8010;
	// 发方发送全部文件请求回复
	int ACK_SEND_SUM_FILE_REQ = 0x8011;
	// 是否继续传输---询问
	int RECEIVER_REQUEST_CONTIUE = 0x13;
	// 是否继续传输---回复
	int ACK_RECEIVER_REQUEST_CONTIUE = 0x8013;
}

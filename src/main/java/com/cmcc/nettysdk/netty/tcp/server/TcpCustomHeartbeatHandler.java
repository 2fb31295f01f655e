/*
 * Handles length-prefixed frames whose second 4-byte int is a message type: 1 is a ping and gets a
 * pong in reply, 2 is a pong and goes to handlePong, and 3 or more is application data for the
 * abstract handleData. IdleStateEvents are routed to three idle hooks that do nothing here, so
 * subclasses choose what to do, such as calling sendPingMsg. Both control frames are 8 bytes: a
 * length int of 8 (the whole frame, header included), then the type.
 */
package com.cmcc.nettysdk.netty.tcp.server;

import com.cmcc.nettysdk.utils.LogUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * 抽象类，用于处理TCP连接的心跳保活机制
 */
public abstract class TcpCustomHeartbeatHandler extends SimpleChannelInboundHandler<ByteBuf> {

	
	public String name;
	public TcpCustomHeartbeatHandler(String name) {
		this.name = name;
	}
	
	
	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception {
		super.channelActive(ctx);
	}
	
	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		super.channelInactive(ctx);
	}
	
	
	/**
	 * 发送ping包验证连接状态
	 * @param ctx
	 */
	public void sendPingMsg(ChannelHandlerContext ctx) {
		ByteBuf msg = ctx.alloc().buffer(8);
		msg.writeInt(8);
		msg.writeInt(1);
		// ctx.writeAndFlush starts from this handler's place in the pipeline, while sendPongMsg
		// starts from the tail, so outbound handlers added after this one see the pong but not the
		// ping.
		ctx.writeAndFlush(msg);
		LogUtil.doLog("{心跳消息} sent ping msg to {}");
	}
	
	
	/**
	 * 发送pong响应
	 * @param ctx
	 */
	public void sendPongMsg(ChannelHandlerContext ctx) {
		ByteBuf msg = ctx.alloc().buffer(8);
		msg.writeInt(8);
		msg.writeInt(2);
		ctx.channel().writeAndFlush(msg);
	}
	
	/**
	 * 通过判断evt类型，如果是IdleStateEvent，再判断空闲状态的类型，
	 * 进行相应的处理。如果是READER_IDLE，则调用handleReaderIdle()方法；
	 * WRITER_IDLE调用handleWriterIdle()，ALL_IDLE调用handleAllIdle()
	 */
	@Override
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
		// Other user events are not passed down the pipeline, since super.userEventTriggered is
		// not called.
		if(evt instanceof IdleStateEvent) {
			switch(((IdleStateEvent) evt).state()) {
			case READER_IDLE: handleReaderIdle(ctx); break;
			case WRITER_IDLE: handleWriterIdle(ctx); break;
			case ALL_IDLE: handleAllIdle(ctx); break;
			}
		}
	}
	
	
	/**
	 * 重写的channelRead0方法，通过读取消息的类型来进行不同的处理。如果消息类型为ping类型，
	 * 则发送ping消息#sendPingMsg()；如果是pong类型，则处理pong消息#handlePong(ctx)；如果类型不小于3，
	 * 则处理数据#handleData(ctx, msg)
	 */
	@Override
	public void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) {
		// getInt reads at an absolute offset without moving the reader index, so handleData
		// receives the frame unread.
		int type = msg.getInt(4);  //跳过四字节长度取类型
		if(type == 1) {
			// A ping is answered with a pong.
			sendPongMsg(ctx);
		} else if(type == 2) {
			handlePong(ctx);
		} else if(type >= 3){
			// The no-argument superclass constructor turns on auto-release, so the frame is
			// released once channelRead0 returns and handleData must retain it to keep it longer;
			// types 0 and below are dropped.
			handleData(ctx, msg);
		}
	}
	
	
	/**
	 * 处理数据的抽象方法，需要在子类中实现具体的逻辑
	 * @param ctx 通道处理上下文
	 * @param msg 接收到的数据
	 */
	public abstract void handleData(ChannelHandlerContext ctx, ByteBuf msg);
	
	
	/**
	 * 处理PONG响应(默认不做任何处理，子类重写实现功能)
	 * @param ctx
	 *            通道上下文
	 */
	public void handlePong(ChannelHandlerContext ctx) {
	}
	

	/**
	 * 处理读空闲
	 */
	public void handleReaderIdle(ChannelHandlerContext ctx) {
	}
	

	/**
	 * 处理写空闲
	 */
	public void handleWriterIdle(ChannelHandlerContext ctx) {
	}
	

	/**
	 * 处理全部空闲
	 */
	public void handleAllIdle(ChannelHandlerContext ctx) {
	}

}

package com.cmcc.nettysdk.netty.tcp.server;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TCPServer {
	
	public static void main(String[] args) {
		// Blocks the main thread until the server channel closes.
		startTcpServer(12345);
	}
	

	/**
	 * 配置并启动TCP服务器。
	 * 该方法初始化一个TCP服务器，使用NIO传输模式，并指定了事件循环组和通道初始化器。
	 * 事件循环组用于处理网络事件和任务，而通道初始化器用于配置客户端连接的管道。
	 * @param port 服务器监听的端口号。
	 */

	public static void startTcpServer(int port) {
		// One boss thread accepts connections and four worker threads serve them. The call does
		// not return until the server closes.
		startTcpServer(1, 4, port, new ChannelInitializer<SocketChannel> () {
			@Override
			public void initChannel(SocketChannel ch) {
				try {
					ChannelPipeline pipeline = ch.pipeline();
					// Times are in seconds. Reader or writer idle fires after 1790 s, and all-idle
					// fires after 3540 s. The events go to handlers added after this one.
					IdleStateHandler idelHandler = new IdleStateHandler(1790, 1790, 3540);
					pipeline.addLast(idelHandler);
					// Frame length is the 4-byte field value minus 4, counting the header. For
					// example, a value of 20 gives a 16-byte frame. Values under 4 and frames over
					// 4096 bytes are rejected.
					pipeline.addLast(new LengthFieldBasedFrameDecoder(4096, 0, 4, -4, 0));
				} catch (Exception e) {
					// Setup errors are only printed. The channel stays open with whatever handlers
					// were already added.
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * 并发启动一个TCP服务器。
	 * @param async 是否异步启动。
	 * @param boss 启动该TCP服务器所使用的启动线程数量。
	 * @param worker 启动该TCP服务器所使用的工作池线程数量。
	 * @param port 服务器监听的端口号。
	 * @param ch TCP服务器通道处理器初始化类。
	 */
	public static void startTcpServer(boolean async, int boss, int worker, int port, ChannelHandler ch) {
		if (async) {
			// The call returns at once. Exceptions from the server stay on this pool thread and
			// never reach the caller.
			ExecutorService executor = Executors.newFixedThreadPool(1);
			executor.execute(()->{
				startTcpServer(boss, worker, port, ch);
			});
			executor.shutdown();
		} else {
			startTcpServer(boss, worker, port, ch);
		}
	}
	

	/**
	 * 启动TCP服务器的方法。
	 * @param boss 启动该TCP服务器所使用的启动线程数量。
	 * @param worker 启动该TCP服务器所使用的工作池线程数量。
	 * @param port 服务器监听的端口号。
	 * @param ch 用于处理通道的入站消息的处理器。
	 */
	public static void startTcpServer(int boss, int worker, int port, ChannelHandler ch) {
		NioEventLoopGroup bossGroup = new NioEventLoopGroup(boss);
		NioEventLoopGroup workerGroup = new NioEventLoopGroup(worker);
		try {
			ServerBootstrap b = new ServerBootstrap();
			// Child options apply to accepted connections, not to the listening socket.
			b.childOption(ChannelOption.SO_KEEPALIVE, true);
			b.childOption(ChannelOption.TCP_NODELAY, true);
			b.group(bossGroup, workerGroup).channel(NioServerSocketChannel.class).childHandler(ch);
			ChannelFuture f = b.bind(port).sync();   	//等待端口绑定完成，sync()方法会阻塞当前线程
			f.channel().closeFuture().sync();	   		//阻塞直到服务器通道关闭
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrown so that synchronous callers see bind failures, such as a port already in
			// use.
			throw new RuntimeException(e);
		}finally{
			// Runs after close or failure. The shutdown is not awaited.
			bossGroup.shutdownGracefully();
			workerGroup.shutdownGracefully();
		}
	}
}

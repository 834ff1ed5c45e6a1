package com.quaredex.coolapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.app.CoolApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends ESC/POS bytes to the receipt printer over TCP, at the host and port kept in the
 * "printer" preferences ("host", "port"), by default R.string.printer_host and
 * R.integer.printer_port. The bytes go in call order on one background thread over one socket,
 * which is opened again after a failure; a failure is only logged.
 */
public class PrintService {
    private static final String TAG = "PrintService";
    private static final int CONNECT_TIMEOUT = 3000;
    private static PrintService instance;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private Socket mSocket;
    private String mHost;
    private int mPort;

    public static PrintService getInstance() {
        if (instance == null) {
            synchronized (PrintService.class) {
                if (instance == null) {
                    instance = new PrintService();
                }
            }
        }
        return instance;
    }

    public void sendRawData(final byte[] data) {
        // The setting is read on the caller's thread; the socket is used only on mExecutor's.
        Context context = CoolApplication.getAppContext();
        SharedPreferences sp = context.getSharedPreferences("printer", Context.MODE_PRIVATE);
        final String host = sp.getString("host", context.getString(R.string.printer_host));
        final int port = sp.getInt("port", context.getResources().getInteger(R.integer.printer_port));
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                write(host, port, data);
            }
        });
    }

    /**
     * size 50 (or more) prints double size, smaller sizes (35) normal size.
     */
    public void printText(String text, int size, boolean bold, boolean underline) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(ESCUtil.fontSize(size >= 50));
            out.write(ESCUtil.bold(bold));
            out.write(ESCUtil.underline(underline));
            out.write(text.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "GBK not supported", e);
            return;
        } catch (IOException e) {
            // a ByteArrayOutputStream does not throw
        }
        sendRawData(out.toByteArray());
    }

    public void print3Line() {
        sendRawData(ESCUtil.feedLines(3));
    }

    private void write(String host, int port, byte[] data) {
        try {
            if (!isOpen(host, port)) {
                close();
                mSocket = new Socket();
                mSocket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
                mHost = host;
                mPort = port;
            }
            OutputStream out = mSocket.getOutputStream();
            out.write(data);
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "打印失败 " + host + ":" + port + " " + e.getMessage());
            close();
        }
    }

    /**
     * True when the socket is connected to host:port and the printer has not closed it.
     */
    private boolean isOpen(String host, int port) {
        if (mSocket == null || mSocket.isClosed() || !host.equals(mHost) || port != mPort) {
            return false;
        }
        try {
            // A closed connection reads end of stream at once; an open one times out.
            mSocket.setSoTimeout(1);
            InputStream in = mSocket.getInputStream();
            return in.read() != -1;
        } catch (SocketTimeoutException e) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void close() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException ignored) {
            }
            mSocket = null;
        }
    }
}

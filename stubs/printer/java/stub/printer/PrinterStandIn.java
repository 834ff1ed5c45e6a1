/*
 * Stand-in for the receipt printer (an ESC/POS network printer) that the app's PrintService
 * sends to over TCP. It listens on 127.0.0.1:port, reads the ESC/POS stream, drops the ESC and GS
 * commands that ESCUtil sends with their argument bytes and keeps the text (GBK). A receipt starts at ESC @ (init)
 * and is complete at the next ESC @ or at the feed command ESC d n that ends each receipt.
 * Test side only; plain Java.
 */
package stub.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PrinterStandIn {
    private static final int ESC = 0x1B;
    private static final int GS = 0x1D;

    private final ServerSocket mServer;
    private final Thread mAcceptThread;
    private final boolean mEcho;
    private final List<String> mReceipts = new ArrayList<String>();
    private final List<Socket> mClients = new ArrayList<Socket>();

    private PrinterStandIn(int port, boolean echo) throws IOException {
        mEcho = echo;
        mServer = new ServerSocket();
        mServer.setReuseAddress(true);
        mServer.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        mAcceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "printer-accept");
        mAcceptThread.setDaemon(true);
        mAcceptThread.start();
    }

    /**
     * Starts listening on 127.0.0.1:port (0 = a free port).
     */
    public static PrinterStandIn start(int port) {
        try {
            return new PrinterStandIn(port, false);
        } catch (IOException e) {
            throw new RuntimeException("printer stand-in cannot listen on port " + port, e);
        }
    }

    public int port() {
        return mServer.getLocalPort();
    }

    /**
     * The text of each complete receipt so far, oldest first.
     */
    public List<String> receipts() {
        synchronized (mReceipts) {
            return new ArrayList<String>(mReceipts);
        }
    }

    /**
     * Stops listening; the port is free again when this returns.
     */
    public void stop() {
        try {
            mServer.close();
        } catch (IOException ignored) {
        }
        // The JDK releases a listening socket only once the thread blocked in accept has left it.
        try {
            mAcceptThread.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (mClients) {
            for (Socket s : mClients) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            mClients.clear();
        }
    }

    private void acceptLoop() {
        while (!mServer.isClosed()) {
            final Socket client;
            try {
                client = mServer.accept();
            } catch (IOException e) {
                return;
            }
            synchronized (mClients) {
                mClients.add(client);
            }
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    read(client);
                }
            }, "printer-client");
            reader.setDaemon(true);
            reader.start();
        }
    }

    /**
     * Reads one connection's stream. The text of the open receipt gathers in receipt (null when
     * no receipt is open); it is decoded when the receipt is complete.
     */
    private void read(Socket client) {
        ByteArrayOutputStream receipt = null;
        try {
            InputStream in = client.getInputStream();
            int b;
            while ((b = in.read()) != -1) {
                if (b == ESC) {
                    int cmd = next(in);
                    if (cmd == '@') {
                        complete(receipt);
                        receipt = new ByteArrayOutputStream();
                    } else if (cmd == 'd') {
                        next(in);
                        complete(receipt);
                        receipt = null;
                    } else {
                        // ESC 2 (default line spacing) has no argument; ESC a/E/- have one
                        skip(in, cmd == '2' ? 0 : 1);
                    }
                } else if (b == GS) {
                    // GS ! n (font size): the only GS command ESCUtil sends
                    skip(in, 2);
                } else {
                    // Text outside a receipt (no ESC @ before it) opens one.
                    if (receipt == null) {
                        receipt = new ByteArrayOutputStream();
                    }
                    receipt.write(b);
                }
            }
        } catch (IOException e) {
            // connection closed
        } finally {
            synchronized (mClients) {
                mClients.remove(client);
            }
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static int next(InputStream in) throws IOException {
        int b = in.read();
        if (b == -1) {
            throw new IOException("end of stream inside a command");
        }
        return b;
    }

    private static void skip(InputStream in, int n) throws IOException {
        for (int i = 0; i < n; i++) {
            next(in);
        }
    }

    private void complete(ByteArrayOutputStream receipt) {
        if (receipt == null || receipt.size() == 0) {
            return;
        }
        String text;
        try {
            text = receipt.toString("GBK");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        int number;
        synchronized (mReceipts) {
            mReceipts.add(text);
            number = mReceipts.size();
        }
        if (mEcho) {
            synchronized (System.out) {
                System.out.println("----- receipt " + number + " -----");
                System.out.println(text);
                System.out.flush();
            }
        }
    }

    /**
     * Usage: PrinterStandIn [port]   (default 9100). Prints each receipt as it completes.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9100;
        PrinterStandIn printer = new PrinterStandIn(port, true);
        System.out.println("printer stand-in listening on 127.0.0.1:" + printer.port());
        Thread.currentThread().join();
    }
}

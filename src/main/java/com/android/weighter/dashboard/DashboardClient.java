/*
 * Streams dashboard lists for the selected station from a TCP socket to a listener. connect()
 * cancels any earlier task and builds a new SocketTask from the stored host. connect(listener)
 * must come after it, because it uses the static task: it sets the listener and starts the task
 * with the selected station's code as the command. The background thread writes that code, then
 * decodes each read as UTF-8 JSON and publishes the parsed list. disconnect() cancels the task and
 * closes its socket so the read loop ends, and the listener gets null when the stream ends or
 * fails.
 */
package com.android.weighter.dashboard;

import android.os.AsyncTask;

import com.android.weighter.commonlib.util.FileUtil;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.app.SettingsStore;
import com.android.weighter.domain.Dashboard;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.presenter.StationManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class DashboardClient {
    /**
     * Holds at most one task at a time; it is null after disconnect and stays null if building a
     * new task throws.
     */
    private static SocketTask task;

    public static void connect() {
        disconnect();
        try {
            task = new SocketTask(SettingsStore.getInstance().getDashboardHost("203.0.113.10"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no selected station the task is never executed, so the listener receives no calls.
     */
    public static void connect(DashboardListener listener) {
        task.setListener(listener);
        StationInfo station = StationManager.getSelectedStation();
        if (station != null) {
            task.execute(new String[]{station.code});
        }
    }

    public static void disconnect() {
        if (task != null && !task.isCancelled()) {
            // cancel(true) interrupts the thread, but a blocking socket read does not react to
            // interruption, so the socket is also closed to make the read fail and leave the loop.
            task.cancel(true);
            task.closeSocket();
        }
        task = null;
    }

    private static final class SocketTask extends AsyncTask<String, List<Dashboard>, Socket> {
        /**
         * Nothing in this class ever adds to this static list, so each time it is sent to the
         * listener (before execution and right after connecting) the listener gets an empty list.
         */
        private static final List<Dashboard> dashboards = new ArrayList();
        private DashboardListener listener;
        /**
         * Each read handles at most 2048 bytes, so a JSON message split across two reads fails to
         * parse in both and yields two empty lists.
         */
        byte[] buffer = new byte[2048];
        private String host;
        private int port;
        private Socket socket;

        public SocketTask(String host) {
            this.host = host;
            this.port =8889;
        }

        protected final void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onDashboards(dashboards);
            }
        }

        protected final Socket doInBackground(String[] strings) {
            return requestDashboards(strings);
        }

        protected final void onProgressUpdate(List<Dashboard>[] values) {
            super.onProgressUpdate(values);
            if (values != null && values.length > 0 && listener != null) {
                listener.onDashboards(values[0]);
            }
        }

        /**
         * AsyncTask calls onCancelled instead of this after cancel, so this runs only when the
         * stream ends or fails on its own. A non-null socket means a connection was opened, even
         * if a later write or read failed.
         */
        protected final void onPostExecute(Socket socket) {
            super.onPostExecute(socket);
            if (socket != null) {
                FileUtil.closeQuietly(socket);
                if (listener != null) {
                    listener.onDashboards(null);
                    return;
                }
                return;
            }
            if (listener != null) {
                listener.onDashboards(null);
            }
            // Reached only when no socket was opened, that is when there was no command or opening
            // the connection threw.
            ToastUtil.show("服务连接失败");
        }

        private Socket requestDashboards(String... commands) {
            if (commands == null || commands.length <= 0) {
                return null;
            }
            String cmd = commands[0];
            OutputStream ostream = null;
            InputStream istream = null;
            try {
                // Kept in a field so closeSocket, called from disconnect, can close it from
                // another thread.
                socket = new Socket(host, port);
                // A disconnect while the socket was opening found no socket to close.
                if (isCancelled()) {
                    closeSocket();
                }
                // Sends the empty static list as soon as the connection is open, before the
                // station code is written.
                publishProgress(new List[]{dashboards});
                ostream = socket.getOutputStream();
                // The command is encoded with the platform default charset, while replies are
                // decoded as UTF-8.
                ostream.write(cmd.getBytes());
                ostream.flush();
                istream = socket.getInputStream();
                // read returns -1 when the server closes the stream; once the socket is closed
                // locally it throws instead, which lands in the outer catch.
                for (int len = 0; (len = istream.read(buffer)) != -1; ) {
                    if (isCancelled()) {
                        break;
                    }
                    // A new list is built for every read, so a read that fails to parse still
                    // publishes an empty list.
                    List<Dashboard> result = new ArrayList();
                    try {
                        String s = new String(buffer, 0, len, "utf-8");
                        // several objects in one read: keep only the last one
                        if (s.contains("}{") && s.lastIndexOf("}") == s.length() - 1) {
                            // Example: the text {"v":1}{"v":2} contains "}{" and ends in "}", so
                            // it is cut at the last "{" and only {"v":2} is parsed. Text that does
                            // not end in "}" is parsed unchanged.
                            int index = s.lastIndexOf("{");
                            if (index >= 0 && index < s.length() - 1) {
                                s = s.substring(index);
                            }
                        }
                        List<Dashboard> ds = Dashboard.fromJson(s);
                        if (ds != null) {
                            result.addAll(ds);
                        }
                    } catch (Exception e) {

                    }
                    // Published even when parsing threw, since that exception is swallowed above.
                    publishProgress(new List[]{result});
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                // Only the streams are closed here; the socket is returned and closed in
                // onPostExecute.
                FileUtil.closeQuietly(istream);
                FileUtil.closeQuietly(ostream);
            }
            return socket;
        }

        public final void closeSocket() {
            if (socket != null) {
                FileUtil.closeQuietly(socket);
            }
        }

        public final void setListener(DashboardListener listener) {
            this.listener = listener;
        }
    }


    public interface DashboardListener {
        void onDashboards(List<Dashboard> list);
    }
}

package fleet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the fleet server, which can't be had here: a small HTTPS server that answers the
 * app's actions from a data file of its own.
 * <p>
 * The data file holds tables: a line "[name]", a header line of tab-separated column names, then
 * one line per row; "#" starts a comment. Table "accounts" (account, user, password) checks the
 * login; every other table is named after the action that it answers. Rows are selected by the
 * signed-in account (column "account"), by each request parameter that names a column, and by the
 * period (rangefrom/rangeto) on the table's first column whose name ends in "time". A value
 * "today", "today-N" or "today+N" stands for that day's date, "now", "now-N" or "now+N" for the
 * minute that the server started, N minutes away, as "yyyy-MM-dd HH:mm:ss" (both UTC), so that
 * a record keeps its times from one request to the next. The file is read on every
 * request, so changes show at once. Posted feedback is appended to the feedback file.
 * <p>
 * Usage: java -cp target/classes fleet.FleetServer PORT KEYSTORE.p12 PASSWORD DATA FEEDBACK
 */
public final class FleetServer {

    private static final Pattern TODAY = Pattern.compile("\\b(today|now)([+-]\\d+)?\\b");

    private static final DateTimeFormatter NOW = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final LocalDateTime STARTED = LocalDateTime.now(ZoneOffset.UTC).withSecond(0).withNano(0);

    private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    private final String dataFile;
    private final String feedbackFile;

    private FleetServer(String dataFile, String feedbackFile) {
        this.dataFile = dataFile;
        this.feedbackFile = feedbackFile;
    }

    public static void main(String[] args) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(args[1]), args[2].toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, args[2].toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        final FleetServer fleet = new FleetServer(args[3], args[4]);
        server.createContext("/", exchange -> fleet.answer(exchange));
        server.start();
        System.out.println("fleet server on port " + args[0]);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            if ("POST".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().endsWith("/feedback")) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                try (Writer out = new FileWriter(feedbackFile, true)) {
                    out.write(parameters(form) + "\n");
                }
                status = 201;
                body = "";
            } else {
                body = query(parameters(exchange.getRequestURI().getRawQuery()));
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String query(Map<String, String> params) throws IOException {
        Map<String, List<String[]>> tables = readTables();
        String action = params.remove("action");
        if ("login".equals(action)) {
            for (String[] row : select(tables.get("accounts"), params)) {
                String session = UUID.randomUUID().toString();
                sessions.put(session, row[0]);
                return "session\n" + session + "\n";
            }
            return "error\tLOGIN_FAILED\n";
        }
        if ("logout".equals(action)) {
            sessions.remove(String.valueOf(params.get("session")));
            return "session\n";
        }
        String account = sessions.get(String.valueOf(params.remove("session")));
        if (account == null) {
            return "error\tACCESS_DENIED\n";
        }
        List<String[]> table = tables.get(action);
        if (table == null) {
            return "error\tNOT_SUPPORTED\n";
        }
        params.put("account", account);
        StringBuilder answer = new StringBuilder(String.join("\t", table.get(0))).append('\n');
        for (String[] row : select(table, params)) {
            answer.append(String.join("\t", row)).append('\n');
        }
        return answer.toString();
    }

    /** The rows whose columns equal the parameters of the same names, within the period. */
    private static List<String[]> select(List<String[]> table, Map<String, String> params) {
        List<String[]> rows = new ArrayList<String[]>();
        List<String> columns = List.of(table.get(0));
        int timeColumn = -1;
        for (int i = 0; i < columns.size() && timeColumn < 0; i++) {
            if (columns.get(i).endsWith("time")) {
                timeColumn = i;
            }
        }
        String from = params.remove("rangefrom");
        String to = params.remove("rangeto");
        for (String[] row : table.subList(1, table.size())) {
            boolean match = timeColumn < 0 || from == null
                    || (row[timeColumn].compareTo(from) >= 0 && row[timeColumn].compareTo(to) <= 0);
            for (Map.Entry<String, String> param : params.entrySet()) {
                int column = columns.indexOf(param.getKey());
                match &= column < 0 || row[column].equals(param.getValue());
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    private Map<String, List<String[]>> readTables() throws IOException {
        Map<String, List<String[]>> tables = new HashMap<String, List<String[]>>();
        List<String[]> table = null;
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[")) {
                table = new ArrayList<String[]>();
                tables.put(line.substring(1, line.indexOf(']')), table);
                continue;
            }
            String[] fields = line.split("\t", -1);
            int width = table.isEmpty() ? fields.length : table.get(0).length;
            String[] row = new String[width];
            for (int i = 0; i < width; i++) {
                row[i] = i < fields.length ? dated(fields[i]) : "";
            }
            table.add(row);
        }
        return tables;
    }

    private static String dated(String value) {
        Matcher today = TODAY.matcher(value);
        StringBuffer out = new StringBuffer();
        while (today.find()) {
            long offset = today.group(2) == null ? 0 : Long.parseLong(today.group(2));
            today.appendReplacement(out, today.group(1).equals("today")
                    ? LocalDate.now(ZoneOffset.UTC).plusDays(offset).toString()
                    : STARTED.plusMinutes(offset).format(NOW));
        }
        return today.appendTail(out).toString();
    }

    private static Map<String, String> parameters(String query) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return params;
    }
}

/*
 * Builds a GET request for one server action and turns its tab-separated answer into model objects
 * mapped by their keys. request() starts a Query that already carries the action and, when a
 * session id is stored, the session; param() and period() add query parameters. fetch() hands the
 * built URI to an HTTP fetcher with the Query itself as the response reader. readResponse() takes
 * the first line as column names, throws on an error header, and maps each further line through a
 * LineReader that finds columns by their enum names; rows that don't map to a Keyed object are
 * dropped.
 */
package com.obsatro.business.app.client.core;

import android.net.Uri;

import com.obsatro.business.api.client.error.ApiError;
import com.obsatro.business.commons.application.AppException;
import com.obsatro.business.commons.application.RowMapper;
import com.obsatro.business.commons.application.RowReader;
import com.obsatro.business.commons.model.Keyed;
import com.obsatro.business.commons.net.HttpConfig;
import com.obsatro.business.commons.net.HttpFetcherFactory;
import com.obsatro.business.commons.net.ResponseReader;
import com.obsatro.business.commons.util.EnumUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Calls an action of the fleet server with GET and reads its answer: a header line of column
 * names, then one line per row, fields separated by tabs, empty for none. An answer whose first
 * line is "error" and a code is thrown as that {@link ApiError}.
 */
public class ServiceClient {

    /**
     * Read when each Query is built, so a later change to its url or session id affects only
     * queries built after it.
     */
    protected final Session session;

    public ServiceClient(Session session) {
        this.session = session;
    }

    /**
     * Each call returns a new Query, so parameters added to one never carry over to another.
     */
    public final Query request(Command command, RowMapper mapper, Class columns) {
        return new Query(command, mapper);
    }

    /** One call: its parameters, then {@link #fetch()}. */
    public final class Query implements ResponseReader {

        private final Uri.Builder uri;
        private final RowMapper mapper;

        Query(Command command, RowMapper mapper) {
            this.mapper = mapper;
            // The action goes first, then the session id only when one is stored, so a call made
            // before any session id is set carries none.
            this.uri = Uri.parse(session.url).buildUpon()
                    .appendQueryParameter("action", command.name());
            if (session.sessionId != null) {
                uri.appendQueryParameter("session", session.sessionId);
            }
        }

        /** Adds a parameter; a null value is left out. */
        public final Query param(Enum key, Object value) {
            if (value != null) {
                // String.valueOf uses toString, so an enum value goes out as its constant name
                // unless its class overrides toString.
                uri.appendQueryParameter(key.name(), String.valueOf(value));
            }
            return this;
        }

        /** Limits the answer to the period, in UTC. */
        public final Query period(long start, long end) {
            // timeFormat() builds a new UTC formatter on each call, and both bounds lose their
            // milliseconds: start 0 and end 86399999 are sent as 1970-01-01 00:00:00 and
            // 1970-01-01 23:59:59.
            SimpleDateFormat format = RowReader.timeFormat();
            uri.appendQueryParameter("rangefrom", format.format(new Date(start)));
            uri.appendQueryParameter("rangeto", format.format(new Date(end)));
            return this;
        }

        /** The rows mapped, by their objects' keys. */
        public final LinkedHashMap fetch() throws AppException {
            // A new fetcher with a default HttpConfig is made per call; this Query is the reader,
            // so the answer is parsed by readResponse below.
            return (LinkedHashMap) new HttpFetcherFactory().createFetcher(new HttpConfig())
                    .fetch(uri.build(), this);
        }

        public final LinkedHashMap fetchAll() throws AppException {
            return fetch();
        }

        @Override
        public final Object readResponse(HttpURLConnection connection) throws AppException, IOException {
            // The body is decoded as UTF-8 whatever charset the server declares.
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            try {
                String header = in.readLine();
                // No header line at all means an empty body, reported as a general error.
                if (header == null) {
                    throw new AppException(ApiError.GENERAL, "empty answer");
                }
                // The -1 limit keeps trailing empty fields, so a row ending in tabs still lines up
                // with the header: "a\tb\t" splits into three fields, the last empty.
                List<String> names = Arrays.asList(header.split("\t", -1));
                // An error answer is a header line of "error", a tab and a code; with no second
                // field the code is GENERAL, and the whole header line becomes the message.
                if ("error".equals(names.get(0))) {
                    ApiError error = names.size() > 1 ? (ApiError) EnumUtils.enumValueOrDefault(names.get(1), ApiError.GENERAL) : ApiError.GENERAL;
                    throw new AppException(error, header);
                }
                // LinkedHashMap keeps the rows in answer order; a key that repeats keeps its first
                // position but takes the later row as its value.
                LinkedHashMap result = new LinkedHashMap();
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    // Each line gets its own reader over the shared column names; a null from the
                    // mapper fails the instanceof check and is skipped.
                    Object row = mapper.map(new LineReader(names, line.split("\t", -1)));
                    if (row instanceof Keyed) {
                        result.put(((Keyed) row).getKey(), row);
                    }
                }
                return result;
            } finally {
                // Closing in finally also releases the stream when one of the errors above is
                // thrown.
                in.close();
            }
        }
    }

    /** One line of an answer. */
    static final class LineReader extends RowReader {

        /**
         * The header's column names, shared by every line of the answer.
         */
        private final List<String> names;
        private final String[] values;

        LineReader(List<String> names, String[] values) {
            this.names = names;
            this.values = values;
        }

        @Override
        public String getString(Enum column) {
            // A column missing from the header, a short line or an empty field all read as null:
            // with header "a b c" and line "1", column c is index 2, past the single value.
            int index = names.indexOf(column.name());
            return index < 0 || index >= values.length || values[index].isEmpty() ? null : values[index];
        }

        @Override
        public Integer getInteger(Enum column) {
            String value = getString(column);
            // A field that isn't a number throws NumberFormatException, which is not an
            // AppException.
            return value == null ? null : Integer.valueOf(value);
        }

        @Override
        public Long getLong(Enum column) {
            String value = getString(column);
            return value == null ? null : Long.valueOf(value);
        }

        @Override
        public boolean isNull(Enum column) {
            return getString(column) == null;
        }

        /**
         * Nothing to release: the values are already in memory, and readResponse closes the
         * stream.
         */
        @Override
        public void close() {
        }
    }
}

/*
 * An example of the driver's use: connects to an MDB server, fills a table and
 * reads it back, printing each row through Value.
 *
 * Usage: Example "jdbc:mdb://localhost:PORT?user=U&password=P"
 */
import java.sql.Connection;
import java.util.Iterator;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;

import com.draravia.jdbc.Utilities;
import com.draravia.jdbc.Value;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.stub.StreamObserver;
import odbc.v1.MDBServiceGrpc;
import odbc.v1.Odbc;

public class Example {

    public static void main(String[] args) throws Exception {

        // The URL must be passed as the first argument; without it this line throws
        // ArrayIndexOutOfBoundsException.
        String url = args[0];
        Properties props = Utilities.getPropertiesFromUrl(new Properties(), url);
        // The gRPC target is the text after the Utilities.START_URL prefix, up to the first '?'. A
        // URL with no '?' makes indexOf return -1, and substring then throws.
        String target = url.substring(Utilities.START_URL.length(), url.indexOf('?'));
        // The channel uses plaintext without TLS. It is shared by the blocking stub here and by
        // the async stub used for the load further down.
        ManagedChannel channel = ManagedChannelBuilder.forTarget(target).usePlaintext().build();
        MDBServiceGrpc.MDBServiceBlockingStub mdb = MDBServiceGrpc.newBlockingStub(channel);

        // The auth packet the server returns is attached to every later request. It is also what
        // closeQuery and close take at the end.
        Odbc.authPacket auth = mdb.initializeConnection(Odbc.InitializationRequest.newBuilder()
                .setUser(props.getProperty(Utilities.USER_FIELD))
                .setPassword(props.getProperty(Utilities.PASSWORD_FIELD))
                .setDatabase("example").build());

        // The transaction uses JDBC's READ_COMMITTED level. The statements below run inside it
        // until the COMMIT, which is sent as ordinary SQL.
        mdb.begin(Odbc.XactRequest.newBuilder().setAuth(auth)
                .setIsolationLevel(Connection.TRANSACTION_READ_COMMITTED).build());
        for (String sql : new String[] {
                "DROP TABLE IF EXISTS city",
                "CREATE TABLE city (id INTEGER AUTO_INCREMENT PRIMARY KEY, name VARCHAR(40),"
                        + " population BIGINT, area DOUBLE, capital BOOLEAN, visited TIMESTAMP)",
                "INSERT INTO city (name, population, area, capital, visited)"
                        + " VALUES ('Lisbon', 545000, 100.05, TRUE, TIMESTAMP '2024-05-01 12:30:00')",
                "INSERT INTO city (name, population, area, capital, visited)"
                        + " VALUES ('Porto', 232000, 41.42, FALSE, NULL)",
                "COMMIT" }) {
            Odbc.ExecResponse result = mdb.exec(Odbc.ExecRequest.newBuilder().setAuth(auth).setStatement(sql).build());
            // The label is the statement's first word, so both inserts print as "INSERT: ...".
            System.out.println(sql.split(" ")[0] + ": " + result.getAffectedRows() + " rows, insert id " + result.getInsertId());
        }

        // bulk insert through the async stub
        CompletableFuture<Odbc.LoadResponse> loaded = new CompletableFuture<>();
        // The server answers the whole stream with a single LoadResponse. onNext stores it in the
        // future, and onCompleted needs to do nothing because the future already holds the result.
        StreamObserver<Odbc.LoadRequest> load = MDBServiceGrpc.newStub(channel).load(new StreamObserver<Odbc.LoadResponse>() {

            public void onNext(Odbc.LoadResponse response) {
                loaded.complete(response);
            }

            public void onError(Throwable t) {
                loaded.completeExceptionally(t);
            }

            public void onCompleted() {
            }
        });
        // Ten rows are streamed, with populations from 1000 to 10000. Their area and visited
        // columns are not given.
        for (int i = 1; i <= 10; i++) {
            load.onNext(Odbc.LoadRequest.newBuilder().setAuth(auth).setStatement(
                    "INSERT INTO city (name, population, capital) VALUES ('Town " + i + "', " + i * 1000 + ", FALSE)").build());
        }
        // Ending the request stream lets the server send its reply. get() blocks until onNext or
        // onError runs, and a server error comes back as an ExecutionException.
        load.onCompleted();
        System.out.println("LOAD: " + loaded.get().getAffectedRows() + " rows");

        Iterator<Odbc.QueryResponse> responses = mdb.query(Odbc.QueryRequest.newBuilder().setAuth(auth)
                .setStatement("SELECT * FROM city ORDER BY id")
                .setBatchSize(Utilities.DEFAULT_FETCH_SIZE).setMaxRows(Utilities.DEFAULT_MAX_ROWS).build());
        // Rows arrive in batches. Each response carries the schema, indexed by column position.
        while (responses.hasNext()) {
            Odbc.QueryResponse response = responses.next();
            for (Odbc.QueryResponse.Row row : response.getRowsList()) {
                StringBuilder line = new StringBuilder();
                // A nonzero bit i marks column i as NULL, and its value bytes are then ignored.
                byte[] nullBitmap = row.getNullBitmap().toByteArray();
                for (int i = 0; i < row.getValuesCount(); i++) {
                    Odbc.QueryResponse.Column column = response.getSchema(i);
                    line.append(column.getName()).append('=').append(
                            Utilities.getBitFromBytes(nullBitmap, i) != 0 ? "NULL"
                                    : new Value(row.getValues(i).toByteArray(), column.getType()).getString()).append(' ');
                }
                System.out.println(line);
            }
        }
        // The query is closed before the connection, and the channel is shut down last.
        mdb.closeQuery(auth);
        mdb.close(auth);
        channel.shutdown();
    }
}

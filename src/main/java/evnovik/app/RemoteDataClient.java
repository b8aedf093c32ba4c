/*
 * Runs typed queries through a QueryService and wraps each response in a QueryResult, and the
 * DEFAULT instance uses a DefaultQueryService. A string key is parsed into a DataRef, queried as a
 * RefRecord and returned as a ResolvedRef that keeps a reference to this client. The service's
 * IOException passes straight through each method.
 */
package evnovik.app;

import java.io.IOException;

public class RemoteDataClient {
    public static final RemoteDataClient DEFAULT = new RemoteDataClient(new DefaultQueryService());
    public final QueryService service;

    public RemoteDataClient(QueryService service) {
        this.service = service;
    }

    public final QueryService getService() {
        return this.service;
    }

    public final <D extends DataRecord> QueryResult<D> queryAs(DataRef key, Class<D> clazz) throws IOException {
        // The schema built from clazz travels with the key inside the Query, so the record type
        // decides what is requested.
        Schemas.TypeSchema schema = Schemas.TypeSchema.of(clazz);
        return execute(new Query(key, schema));
    }

    public <D extends DataRecord> QueryResult<D> execute(Query query) throws IOException
    {
        QueryResponse serverQuery = service.run(query);
        return new QueryResult<>(query, serverQuery, null);
    }

    public ResolvedRef queryByKey(String key) throws IOException {
        // Any parsing failure comes from DataRef.parse before a query is run.
        DataRef gid = DataRef.parse(key);
        return this.queryByRef(gid);
    }


    public ResolvedRef queryByRef(DataRef gid) throws IOException {
        QueryResult<RefRecord> query = this.queryAs(gid, RefRecord.class);
        return new ResolvedRef(query, this);
    }
}

/*
 * Describes the GraphQL query DatingInputApi in the form an Apollo client consumes: the query
 * text, its variables, and mappers that turn the response into typed objects. Callers create it
 * through the constructor or the Builder, and only method must be non-null. The client sends
 * queryDocument together with variables().valueMap(), then reads the answer through
 * responseFieldMapper. Data.Mapper reads the DatingInputApi object and hands the nested reader to
 * DatingInputApi.Mapper, which reads five string fields. Data cannot be marshalled back.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DatingInputApiQuery implements Query<DatingInputApiQuery.Data, DatingInputApiQuery.Data, DatingInputApiQuery.Variables> {
  /**
   * Only $method is declared non-null (String!), which matches the constructor's check. All five
   * selected fields are scalars, so there is no nested selection.
   */
  public static final String OPERATION_DEFINITION = "query DatingInputApi($method: String!, $appId: String, $userId: String, $latitude: String, $longitude: String, $page: String) {\n"
      + "  DatingInputApi(method: $method, appId: $appId, userId: $userId, latitude: $latitude, longitude: $longitude, page: $page) {\n"
      + "    status\n"
      + "    msg\n"
      + "    data\n"
      + "    cards\n"
      + "    totalRecords\n"
      + "  }\n"
      + "}";

  /**
   * A lambda implements OperationName's single method and returns the same name as operationId.
   */
  private static final OperationName OPERATION_NAME = () -> "DatingInputApi";

  private final Variables variables;

  public DatingInputApiQuery(String method, String appId, String userId, String latitude, String longitude, String page) {
    // Construction throws when method is null. Every other argument may be null and is still put
    // into the variables map.
    Utils.checkNotNull(method, "method == null");
    variables = new Variables(method, appId, userId, latitude, longitude, page);
  }

  @Override public String operationId() { return "DatingInputApi"; }
  @Override public String queryDocument() { return OPERATION_DEFINITION; }
  @Override public Data wrapData(Data data) { return data; }
  @Override public Variables variables() { return variables; }
  /**
   * Returns a fresh mapper on each call. The mapper keeps no state between reads, apart from its
   * nested mapper.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() { return new Data.Mapper(); }
  @Override public OperationName name() { return OPERATION_NAME; }

  public static Builder builder() { return new Builder(); }

  public static final class Builder {
    private String method;
    private String appId;
    private String userId;
    private String latitude;
    private String longitude;
    private String page;

    Builder() {}

    public Builder method(String method) { this.method = method; return this; }
    public Builder appId(String appId) { this.appId = appId; return this; }
    public Builder userId(String userId) { this.userId = userId; return this; }
    public Builder latitude(String latitude) { this.latitude = latitude; return this; }
    public Builder longitude(String longitude) { this.longitude = longitude; return this; }
    public Builder page(String page) { this.page = page; return this; }
    /**
     * build goes through the constructor, so a Builder that never had method(...) called fails the
     * null check here.
     */
    public DatingInputApiQuery build() { return new DatingInputApiQuery(method, appId, userId, latitude, longitude, page); }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order below, so the variables come out in declaration
     * order. The transient modifier keeps the map out of Java serialisation.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String method, String appId, String userId, String latitude, String longitude, String page) {
      valueMap.put("method", method);
      valueMap.put("appId", appId);
      valueMap.put("userId", userId);
      valueMap.put("latitude", latitude);
      valueMap.put("longitude", longitude);
      valueMap.put("page", page);
    }

    /**
     * Callers get a read-only view; the map is filled only once, in the constructor.
     */
    @Override public Map<String, Object> valueMap() { return Collections.unmodifiableMap(valueMap); }
  }

  public static class Data implements Operation.Data {
    /**
     * A single object field, declared optional by the true flag.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("DatingInputApi", "DatingInputApi", null, true, null)};

    final DatingInputApi DatingInputApi;

    public Data(DatingInputApi DatingInputApi) { this.DatingInputApi = DatingInputApi; }

    public DatingInputApi DatingInputApi() { return this.DatingInputApi; }

    /** Answers are only read (the client keeps no cache), never written back. */
    @Override public ResponseFieldMarshaller marshaller() { throw new UnsupportedOperationException(); }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read.
       */
      final DatingInputApi.Mapper datingInputApiFieldMapper = new DatingInputApi.Mapper();

      @Override public Data map(ResponseReader reader) {
        // $responseFields[0] is the only field above, and its nested object is parsed by
        // datingInputApiFieldMapper.
        return new Data(reader.readObject($responseFields[0], datingInputApiFieldMapper::map));
      }
    }
  }

  /** The answer of a method; data and cards are AWSJSON (JSON text). */
  public static class DatingInputApi {
    /**
     * The Mapper reads these by index 0 to 4. Keep the order status, msg, data, cards,
     * totalRecords, or the values land in the wrong constructor arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("status", "status", null, true, null),
      ResponseField.forString("msg", "msg", null, true, null),
      ResponseField.forString("data", "data", null, true, null),
      ResponseField.forString("cards", "cards", null, true, null),
      ResponseField.forString("totalRecords", "totalRecords", null, true, null)
    };

    final String status;
    final String msg;
    final String data;
    final String cards;
    /**
     * Every field, totalRecords included, is read as a nullable String.
     */
    final String totalRecords;

    public DatingInputApi(String status, String msg, String data, String cards, String totalRecords) {
      this.status = status;
      this.msg = msg;
      this.data = data;
      this.cards = cards;
      this.totalRecords = totalRecords;
    }

    public String status() { return this.status; }
    public String msg() { return this.msg; }
    public String data() { return this.data; }
    public String cards() { return this.cards; }
    public String totalRecords() { return this.totalRecords; }

    public static final class Mapper implements ResponseFieldMapper<DatingInputApi> {
      @Override public DatingInputApi map(ResponseReader reader) {
        // Values are read in $responseFields order and passed by position, so reordering either
        // side swaps the fields.
        return new DatingInputApi(reader.readString($responseFields[0]), reader.readString($responseFields[1]),
            reader.readString($responseFields[2]), reader.readString($responseFields[3]), reader.readString($responseFields[4]));
      }
    }
  }
}

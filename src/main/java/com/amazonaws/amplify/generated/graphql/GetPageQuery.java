/*
 * Describes the GraphQL query GetPage, which fetches one page's data by app id and page
 * identifier. Both variables are required, and the constructor checks them for null whether it is
 * called directly or through the Builder. The client sends OPERATION_DEFINITION with
 * variables().valueMap(). It reads the answer through Data.Mapper, which reads the getPage object
 * and passes it to GetPage.Mapper for its single pageData string. Data cannot be marshalled back.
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

public final class GetPageQuery implements Query<GetPageQuery.Data, GetPageQuery.Data, GetPageQuery.Variables> {
  /**
   * The argument is spelled pageIdentifire here, in the variables map and in the Builder. All
   * three spellings must agree for the variable to bind.
   */
  public static final String OPERATION_DEFINITION = "query GetPage($appId: String!, $pageIdentifire: String!) {\n"
      + "  getPage(appId: $appId, pageIdentifire: $pageIdentifire) {\n"
      + "    pageData\n"
      + "  }\n"
      + "}";

  private static final OperationName OPERATION_NAME = () -> "GetPage";

  private final Variables variables;

  public GetPageQuery(String appId, String pageIdentifire) {
    Utils.checkNotNull(appId, "appId == null");
    // Both checks run before Variables is built, so an incomplete query object never exists.
    Utils.checkNotNull(pageIdentifire, "pageIdentifire == null");
    variables = new Variables(appId, pageIdentifire);
  }

  @Override public String operationId() { return "GetPage"; }
  @Override public String queryDocument() { return OPERATION_DEFINITION; }
  @Override public Data wrapData(Data data) { return data; }
  @Override public Variables variables() { return variables; }
  @Override public ResponseFieldMapper<Data> responseFieldMapper() { return new Data.Mapper(); }
  @Override public OperationName name() { return OPERATION_NAME; }

  public static Builder builder() { return new Builder(); }

  public static final class Builder {
    private String appId;
    private String pageIdentifire;

    Builder() {}

    public Builder appId(String appId) { this.appId = appId; return this; }
    public Builder pageIdentifire(String pageIdentifire) { this.pageIdentifire = pageIdentifire; return this; }
    /**
     * A Builder that is missing either value fails the constructor's null checks at this call.
     */
    public GetPageQuery build() { return new GetPageQuery(appId, pageIdentifire); }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order is kept: appId first, then pageIdentifire.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String appId, String pageIdentifire) {
      valueMap.put("appId", appId);
      valueMap.put("pageIdentifire", pageIdentifire);
    }

    @Override public Map<String, Object> valueMap() { return Collections.unmodifiableMap(valueMap); }
  }

  public static class Data implements Operation.Data {
    /**
     * The single optional object field that Data.Mapper reads by index 0.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("getPage", "getPage", null, true, null)};

    final GetPage getPage;

    public Data(GetPage getPage) { this.getPage = getPage; }

    public GetPage getPage() { return this.getPage; }

    /** Answers are only read (the client keeps no cache), never written back. */
    @Override public ResponseFieldMarshaller marshaller() { throw new UnsupportedOperationException(); }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetPage.Mapper getPageFieldMapper = new GetPage.Mapper();

      @Override public Data map(ResponseReader reader) {
        // Delegates parsing of the nested getPage object to the reused GetPage.Mapper.
        return new Data(reader.readObject($responseFields[0], getPageFieldMapper::map));
      }
    }
  }

  public static class GetPage {
    /**
     * Read by index 0 in GetPage.Mapper; pageData is declared optional, so it may be null.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("pageData", "pageData", null, true, null)};

    final String pageData;

    public GetPage(String pageData) { this.pageData = pageData; }

    /** AWSJSON: the page's data as JSON text. */
    public String pageData() { return this.pageData; }

    public static final class Mapper implements ResponseFieldMapper<GetPage> {
      /**
       * Reads only the one field; any other field in the response is not mapped.
       */
      @Override public GetPage map(ResponseReader reader) { return new GetPage(reader.readString($responseFields[0])); }
    }
  }
}

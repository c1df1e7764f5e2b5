// Stand-in (stubs/): the AppSync runtime is not served; only what the app calls is here.
package com.apollographql.apollo.fetcher

/** Where a call takes its answer from; this client keeps no cache, so every call asks the server. */
interface ResponseFetcher

// Stand-in for the Fulishe ad error.
package com.fulishe.ad.client;

public class PxError {
}

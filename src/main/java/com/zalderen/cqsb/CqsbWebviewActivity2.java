package com.zalderen.cqsb;

/**
 * The web page screen under the name its callers use.
 */
public class CqsbWebviewActivity2 extends YhxyYszcWebviewActivity {
}

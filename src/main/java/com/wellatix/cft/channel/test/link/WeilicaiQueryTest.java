/*
 * Runs as a standalone program that only constructs a WeilicaiQuery, then exits.
 */
package com.wellatix.cft.channel.test.link;

import com.wellatix.cft.channel.link.WeilicaiQuery;

public class WeilicaiQueryTest {

    public static void main(String[] args){
        WeilicaiQuery weilicaiQuery = new WeilicaiQuery();
    }
}

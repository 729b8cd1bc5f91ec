/*
 * Collects base address strings for the API hosts the client can target: public test, staging and
 * release hosts, plus several DEV_ hosts reached by bare IP and port. Every entry ends in a slash.
 * None is selected here.
 */
package com.albeza.albeza_v2.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * *****************************************************
 * <p/>
 * 类描述：URL地址定义
 */
public class ApiUrls {

    /**
     * SOURCE retention means the compiler discards this marker, so it leaves nothing in class
     * files or at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiUrlDef {
    }

    public static final String GITHUB_API_URL = "https://api.github.com/";

    public static final String TEST_API2_URL = "http://test1.example/";

    public static final String TEST_API_URL = "http://test2.example/";

    public static final String STAGING_API_URL = "https://staging.example/";

    public static final String RELEASE_API_URL = "https://release.example/";

    public static final String DEV_1_173_URL = "http://192.168.1.173:8006/";

    public static final String DEV_3_14_URL = "http://192.168.3.14:8090/";

    public static final String DEV_3_44_URL = "http://192.168.3.44:8090/";

    public static final String DEV_3_12_URL = "http://192.168.3.12:8090/";

    /**
     * The only base that carries a path segment after the port, so anything appended to it lands
     * under that segment rather than at the host root.
     */
    public static final String DEV_4_10_CORE2_URL = "http://192.168.4.10:2015/core2/";

    public static final String DEV_4_33_URL = "http://192.168.4.33:8008/";

    public static final String DEV_3_73_URL = "http://192.168.3.73:8090/";

    public static final String DEV_4_27_URL = "http://192.168.4.27:8090/";

    public static final String DEV_4_26_URL = "http://192.168.4.26:8006/";

    public static final String DEV_4_12_URL = "http://192.168.4.12:8006/";


}

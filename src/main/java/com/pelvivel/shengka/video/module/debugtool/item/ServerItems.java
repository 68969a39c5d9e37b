/*
 * Builds a DebugInfoItems for one server category of a given XML file. The private constructor
 * forces use of getServerItemsFromXML, which stores the path and parses at once.
 */
package com.pelvivel.shengka.video.module.debugtool.item;

/**
 * @ClassName ServerItems
 * @Description 服务器地址测试集合
 */
public class ServerItems extends DebugInfoItems {
    public static final String DEBUG_CATEGORY_API = "api_server";
    public static final String DEBUG_CATEGORY_LOGIN = "login_serve";
    public static final String DEBUG_CATEGORY_H5 = "h5_server";

    public final String TAG = "ServerItems";

    /**
     * @MethodName getServerItemsFromXML
     * @Description 获取指定类型的服务器地址。
     */
    public static ServerItems getServerItemsFromXML(String type, String xmlPath) {

        ServerItems serverItems = new ServerItems(xmlPath);
        // The boolean result is dropped. For a missing file, the returned object has an empty list
        // and a null default value.
        serverItems.initFromXML(type);
        return serverItems;
    }

    private ServerItems(String xmlPath) {
        this.mInputXMLFile = xmlPath;
    }
}

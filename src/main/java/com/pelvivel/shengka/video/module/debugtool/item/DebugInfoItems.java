/*
 * Loads the debug entries of one category from an XML file into a list. initFromXML opens
 * mInputXMLFile and passes the stream to XmlPullReader. The listener turns each item inside the
 * matching category into a DebugInfoItem, takes the default value from the category start tag, and
 * stores the item count when that category closes. The stream stays in mInputXML until selfDestroy
 * closes it, and while it is held, further initFromXML calls return false without parsing.
 */
package com.pelvivel.shengka.video.module.debugtool.item;

import com.pelvivel.shengka.video.module.debugtool.utils.XmlPullReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * @ClassName DebugInfoItems
 * @Description 测试工具内容项集合
 */
public abstract class DebugInfoItems {

    public static final String DEBUG_XML_CATOGARY = "category";
    public static final String DEBUG_XML_ITEM = "item";
    public static final String DEBUG_XML_TAG = "tag";
    public static final String DEBUG_XML_CONTENT = "content";

    public static final String TAG = "DebugInfoItems";

    /**
     * Must be set before initFromXML, because a null path makes new File throw a
     * NullPointerException.
     */
    protected String mInputXMLFile;
    protected ArrayList<DebugInfoItem> mDebugInfoItems = new ArrayList<>();
    /**
     * Set to the list size when the matching category ends, or by setItemsCount. addDebugInfoItem
     * and clearDebugInfoItem leave it unchanged.
     */
    protected int mItemsCount;
    /**
     * Stream from the last successful open. While it is non-null, re-parsing is blocked until
     * selfDestroy runs.
     */
    protected InputStream mInputXML;
    /**
     * Item being built between an item start tag and its end tag; it is null outside items.
     */
    private DebugInfoItem mXmlItem;
    /**
     * True only while the parser is inside the category whose first attribute matched
     * mCurrCatType.
     */
    private boolean mStartRecord;
    private String mCurrCatType;
    private String mDefaultValue;

    /**
     * Close errors are only printed. The field is nulled either way, so a later initFromXML can
     * reopen the file.
     */
    public void selfDestroy() {
        if (null != mInputXML) {
            try {
                mInputXML.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mInputXML = null;
        }
    }

    public ArrayList<DebugInfoItem> getItemsList() {
        return mDebugInfoItems;
    }

    public void addDebugInfoItem(DebugInfoItem item) {
        mDebugInfoItems.add(item);
    }

    public void clearDebugInfoItem() {
        mDebugInfoItems.clear();
    }

    public DebugInfoItem getDebugInfoGroupItemByPos(int position) {
        return mDebugInfoItems.get(position);
    }

    public String getTagByPos(int pos) {
        return mDebugInfoItems.get(pos).getTag();
    }

    public void setTagByPos(int pos, String tag) {
        mDebugInfoItems.get(pos).setTag(tag);
    }

    /**
     * @return 是否找到xml文件并进行了解析
     * @Title: initFromXML
     * @Description: category Type要与xml中category的第一个属性值一致
     */
    public boolean initFromXML(String type) {

        mCurrCatType = type;

        File api_xml_file = new File(mInputXMLFile);
        // Parsing happens only when the file exists and no stream is held. Otherwise the method
        // returns false and leaves the list as it was.
        if (api_xml_file.exists() && null == mInputXML) {
            try {
                mInputXML = new FileInputStream(api_xml_file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }

            final XmlPullReader.XmlReaderListener xmlListener = new XmlPullReader.XmlReaderListener() {

                @Override
                public void onStartDocument() {
                }

                @Override
                public void onEndDocument() {
                }

                @Override
                public void onStartTag(XmlPullParser parser) {
                    String startTagName = parser.getName();
                    if (startTagName.equals(DEBUG_XML_CATOGARY)) {
                        // Categories are matched by attribute position, not name. For category
                        // with attributes ("api_server", "x"), initFromXML("api_server") sets
                        // mDefaultValue to "x", so attribute order in the XML matters.
                        String catType = parser.getAttributeValue(0);
                        if (catType.equals(mCurrCatType)) {
                            mDefaultValue = parser.getAttributeValue(1);
                            mStartRecord = true;
                        }
                    }

                    if (mStartRecord) {
                        if (startTagName.equals(DEBUG_XML_ITEM)) {
                            mXmlItem = new DebugInfoItem();
                        }

                        // tag and content elements must sit inside an item, since mXmlItem is null
                        // before the first item start tag.
                        if (startTagName.equals(DEBUG_XML_TAG)) {
                            try {
                                // nextText leaves the parser on this element's end tag, and the
                                // reader's next() then steps past it, so onEndTag is not called
                                // for tag or content elements.
                                mXmlItem.setTag(parser.nextText());
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        if (startTagName.equals(DEBUG_XML_CONTENT)) {
                            String str = null;
                            try {
                                str = parser.nextText();
                                mXmlItem.putString(DebugInfoItem.KEY.COMMENT, str);
                                // Marking the item COMMON is what makes getText return this
                                // content.
                                mXmlItem.setType(DebugInfoItem.TYPE.COMMON);
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public boolean onEndTag(XmlPullParser parser) {
                    boolean breakLoop = false;
                    String endTagName = parser.getName();

                    // Returning true at the end of the matching category stops the reader's loop,
                    // so later categories are not read. The count includes any items already in
                    // the list before this call.
                    if (endTagName.equals(DEBUG_XML_CATOGARY)) {
                        if (mStartRecord) {
                            mItemsCount = mDebugInfoItems.size();
                            mStartRecord = false;
                            breakLoop = true;
                        }
                    } else if (endTagName.equals(DEBUG_XML_ITEM)) {
                        if (mStartRecord) {
                            mDebugInfoItems.add(mXmlItem);
                            mXmlItem = null;
                        }
                    }
                    return breakLoop;
                }
            };

            XmlPullReader xmlReader = new XmlPullReader(mInputXML, xmlListener);
            try {
                // Parse errors are printed and swallowed. The method still returns true, keeping
                // whatever items were collected before the failure.
                xmlReader.getTargets();
            } catch (Throwable e) {
                e.printStackTrace();
            }

        } else {
            return false;
        }

        return true;
    }

    /**
     * Null until a matching category has been found.
     */
    public String getDefaultValue() {
        return mDefaultValue;
    }

    public int getItemsCount() {
        return mItemsCount;
    }

    public void setItemsCount(int len) {
        mItemsCount = len;
    }

}

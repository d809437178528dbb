/*
 * Converts between a Chinese region string, written as a province name directly followed by a city
 * or district name, and a pair of indices into province and city lists. findIndices looks up the
 * province by prefix in provinceNames, then asks citiesOf for that province's list and looks for
 * the exact combined string. citiesOf picks a list by ordinal position in Province.values(), so
 * the only link between a province name and its cities is their shared position. All state is
 * static and fixed; nothing needs to be called first.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Holds only static members: one shared array of province names and a method that builds each
 * province's city list on request.
 */
public class RegionTable {

    public static final int levelCount = 4;

    /**
     * Position here is the province index used by both findIndices and citiesOf. Moving or
     * inserting a name shifts which city list it gets, unless Province is reordered the same way.
     */
    public static final String[] provinceNames
            = new String[]{"北京", "上海", "广东", "江苏", "重庆",
                           "安徽", "福建", "甘肃", "广西", "贵州",
                           "海南", "河北", "黑龙江", "河南", "湖北",
                           "湖南", "江西", "吉林", "辽宁", "内蒙古",
                           "宁夏", "青海", "山东", "山西", "陕西",
                           "四川", "天津", "新疆", "西藏", "云南",
                           "浙江", "香港", "澳门", "台湾", "海外"};

    /**
     * Returns a newly built array on each call, so a caller can change it without affecting later
     * calls. An index below zero, or at or past the number of Province constants, throws
     * ArrayIndexOutOfBoundsException from the values() lookup before any case is reached.
     */
    public static String[] citiesOf(int provinceIndex) {
        final String cities[];
        // Chooses the case by ordinal, so provinceIndex must be the position of the matching
        // constant in Province.values(), not a value stored on the constant.
        switch (Province.values()[provinceIndex]) {

            case BEIJING:
                cities = new String[]{"东城", "西城", "朝阳", "丰台", "石景山",
                                      "海淀", "门头沟", "房山", "通州", "顺义",
                                      "昌平", "大兴", "平谷", "怀柔", "密云", "延庆"};
                break;
            case SHANGHAI:
                cities = new String[]{"崇明", "黄浦", "卢湾", "徐汇", "长宁",
                                      "静安", "普陀", "闸北", "虹口", "杨浦",
                                      "闵行", "宝山", "嘉定", "浦东", "金山",
                                      "松江", "青浦", "南汇", "奉贤"};
                break;
            case GUANGDONG:
                cities = new String[]{"广州", "深圳", "珠海", "东莞", "中山",
                                      "佛山", "惠州", "河源", "潮州", "江门",
                                      "揭阳", "茂名", "梅州", "清远", "汕头",
                                      "汕尾", "韶关", "顺德", "阳江", "云浮",
                                      "湛江", "肇庆"};
                break;
            case JIANGSU:
                cities = new String[]{"南京", "常熟", "常州", "海门", "淮安",
                                      "江都", "江阴", "昆山", "连云港", "南通",
                                      "启东", "泗阳", "宿迁", "苏州", "太仓",
                                      "泰州", "同里", "无锡", "徐州", "盐城",
                                      "扬州", "宜兴", "仪征", "张家港", "镇江", "周庄"};
                break;
            case CHONGQING:
                cities = new String[]{"万州", "涪陵", "渝中", "大渡口", "江北",
                                      "沙坪坝", "九龙坡", "南岸", "北碚", "万盛",
                                      "双挢", "渝北", "巴南", "黔江", "长寿",
                                      "綦江", "潼南", "铜梁", "大足", "荣昌",
                                      "壁山", "梁平", "城口", "丰都", "垫江",
                                      "武隆", "忠县", "开县", "云阳", "奉节",
                                      "巫山", "巫溪", "石柱", "秀山", "酉阳",
                                      "彭水", "江津", "合川", "永川", "南川"};
                break;
            case ANHUI:
                cities = new String[]{"合肥", "安庆", "蚌埠", "亳州", "巢湖",
                                      "滁州", "阜阳", "贵池", "淮北", "淮化",
                                      "淮南", "黄山", "九华山", "六安", "马鞍山",
                                      "宿州", "铜陵", "屯溪", "芜湖", "宣城"};
                break;
            case FUJIAN:
                cities = new String[]{"福州", "厦门", "泉州", "漳州", "龙岩",
                                      "南平", "宁德", "莆田", "三明"};
                break;
            case GANSU:
                cities = new String[]{"兰州", "白银", "定西", "敦煌", "甘南",
                                      "金昌", "酒泉", "临夏", "平凉", "天水",
                                      "武都", "武威", "西峰", "张掖"};
                break;
            case GUANGXI:
                cities = new String[]{"南宁", "百色", "北海", "桂林", "防城港",
                                      "贵港", "河池", "贺州", "柳州", "钦州",
                                      "梧州", "玉林"};
                break;
            case GUIZHOU:
                cities = new String[]{"贵阳", "安顺", "毕节", "都匀", "凯里",
                                      "六盘水", "铜仁", "兴义", "玉屏", "遵义"};
                break;
            case HAINAN:
                cities = new String[]{"海口", "儋县", "陵水", "琼海", "三亚",
                                      "通什", "万宁"};
                break;
            case HEBEI:
                cities = new String[]{"石家庄", "保定", "北戴河", "沧州", "承德",
                                      "丰润", "邯郸", "衡水", "廊坊", "南戴河",
                                      "秦皇岛", "唐山", "新城", "邢台", "张家口"};
                break;
            case HEILONGJIANG:
                cities = new String[]{"哈尔滨", "北安", "大庆", "大兴安岭", "鹤岗",
                                      "黑河", "佳木斯", "鸡西", "牡丹江", "齐齐哈尔",
                                      "七台河", "双鸭山", "绥化", "伊春"};
                break;
            case HENAN:
                cities = new String[]{"郑州", "安阳", "鹤壁", "潢川", "焦作",
                                      "济源", "开封", "漯河", "洛阳", "南阳",
                                      "平顶山", "濮阳", "三门峡", "商丘", "新乡",
                                      "信阳", "许昌", "周口", "驻马店"};
                break;
            case HONGKONG:
                cities = new String[]{"香港", "九龙", "新界"};
                break;
            case HUBEI:
                cities = new String[]{"武汉", "恩施", "鄂州", "黄冈", "黄石",
                                      "荆门", "荆州", "潜江", "十堰", "随州",
                                      "武穴", "仙桃", "咸宁", "襄阳", "襄樊",
                                      "孝感", "宜昌"};
                break;
            case HUNAN:
                cities = new String[]{"长沙", "常德", "郴州", "衡阳", "怀化",
                                      "吉首", "娄底", "邵阳", "湘潭", "益阳",
                                      "岳阳", "永州", "张家界", "株洲"};
                break;
            case JIANGXI:
                cities = new String[]{"南昌", "抚州", "赣州", "吉安", "景德镇",
                                      "井冈山", "九江", "庐山", "萍乡", "上饶",
                                      "新余", "宜春", "鹰潭"};
                break;
            case JILIN:
                cities = new String[]{"长春", "吉林", "白城", "白山", "珲春",
                                      "辽源", "梅河", "四平", "松原", "通化", "延吉"};
                break;
            case LIAONING:
                cities = new String[]{"沈阳", "鞍山", "本溪", "朝阳", "大连",
                                      "丹东", "抚顺", "阜新", "葫芦岛", "锦州",
                                      "辽阳", "盘锦", "铁岭", "营口"};
                break;
            case MACAO:
                cities = new String[]{"澳门"};
                break;
            case NEIMENGGU:
                cities = new String[]{"呼和浩特", "阿拉善盟", "包头", "赤峰", "东胜",
                                      "海拉尔", "集宁", "临河", "通辽", "乌海",
                                      "乌兰浩特", "锡林浩特"};
                break;
            case NINGXIA:
                cities = new String[]{"银川", "固源", "石嘴山", "吴忠"};
                break;
            case QINGHAI:
                cities = new String[]{"西宁", "德令哈", "格尔木", "共和", "海东",
                                      "海晏", "玛沁", "同仁", "玉树"};
                break;
            case SHANDONG:
                cities = new String[]{"济南", "滨州", "兖州", "德州", "东营",
                                      "菏泽", "济宁", "莱芜", "聊城", "临沂",
                                      "蓬莱", "青岛", "曲阜", "日照", "泰安",
                                      "潍坊", "威海", "烟台", "枣庄", "淄博"};
                break;
            case SHAN1XI: // 山西
                cities = new String[]{"太原", "长治", "大同", "候马", "晋城",
                                      "离石", "临汾", "宁武", "朔州", "忻州",
                                      "阳泉", "榆次", "运城"};
                break;
            case SHAN3XI: // 陕西
                cities = new String[]{"西安", "安康", "宝鸡", "汉中", "渭南",
                                      "商州", "绥德", "铜川", "咸阳", "延安", "榆林"};
                break;
            case SICHUAN:
                cities = new String[]{"成都", "巴中", "达川", "德阳", "都江堰",
                                      "峨眉山", "涪陵", "广安", "广元", "九寨沟",
                                      "康定", "乐山", "泸州", "马尔康", "绵阳",
                                      "眉山", "南充", "内江", "攀枝花", "遂宁",
                                      "汶川", "西昌", "雅安", "宜宾", "自贡", "资阳"};
                break;
            case TAIWAN: // 台湾省
                cities = new String[]{"台北", "基隆", "台南", "台中", "高雄",
                                      "屏东", "南投", "云林", "新竹", "彰化",
                                      "苗栗", "嘉义", "花莲", "桃园", "宜兰",
                                      "台东", "金门", "马祖", "澎湖"};
                break;
            case TIANJIN:
                cities = new String[]{"天津", "和平", "东丽", "河东", "西青",
                                      "河西", "津南", "南开", "北辰", "河北",
                                      "武清", "红挢", "塘沽", "汉沽", "大港",
                                      "宁河", "静海", "宝坻", "蓟县"};
                break;
            case XINJIANG: // 新疆
                cities = new String[]{"乌鲁木齐", "阿克苏", "阿勒泰", "阿图什", "博乐",
                                      "昌吉", "东山", "哈密", "和田", "喀什", "克拉玛依",
                                      "库车", "库尔勒", "奎屯", "石河子", "塔城", "吐鲁番",
                                      "伊宁"};
                break;
            case XIZANG: // 西藏自治区
                cities = new String[]{"拉萨", "阿里", "昌都", "林芝", "那曲",
                                      "日喀则", "山南"};
                break;
            case YUNNAN:
                // 大理 appears at positions 1 and 4 in this list. Because findIndices stops at the
                // first match, a region ending in 大理 always gets city index 1 here.
                cities = new String[]{"昆明", "大理", "保山", "楚雄", "大理",
                                      "东川", "个旧", "景洪", "开远", "临沧",
                                      "丽江", "六库", "潞西", "曲靖", "思茅",
                                      "文山", "西双版纳", "玉溪", "中甸", "昭通"};
                break;
            case ZHEJIANG:
                cities = new String[]{"杭州", "安吉", "慈溪", "定海", "奉化",
                                      "海盐", "黄岩", "湖州", "嘉兴", "金华",
                                      "临安", "临海", "丽水", "宁波", "瓯海",
                                      "平湖", "千岛湖", "衢州", "江山", "瑞安",
                                      "绍兴", "嵊州", "台州", "温岭", "温州",
                                      "余姚", "舟山"};
                break;
            // Country names plus a catch-all entry, listed in the same order findIndices uses when
            // it numbers them.
            case ABROAD:
                cities = new String[]{"美国", "日本", "英国", "法国", "德国", "其他"};
                break;
            // A constant with no case of its own gets a one-element list holding an empty string,
            // so city index 0 still points at an element. findIndices would then only match a
            // region equal to the province name alone.
            default:
                cities = new String[]{""};
        }
        return cities;
    }

    /**
     * Returns a two-element array {provinceIndex, cityIndex}. Index 0 is used at either level when
     * nothing matches, so a result of {0, 0} cannot be told apart from a real match on the first
     * city of the first province.
     */
    public static final int[] findIndices(String region) {
        // TextUtils.isEmpty is true for both null and a zero-length string. Either one skips every
        // lookup and falls through to {0, 0}.
        if (!TextUtils.isEmpty(region)) {
            int provinceIndex = 0;
            String[] cities;
            // The first name in array order that the region starts with wins, and the loop
            // compares only prefixes. For example, "广东深圳" stops at index 2 because it starts with
            // "广东". A name that is a prefix of a later name would capture regions meant for the
            // later one.
            for (provinceIndex = 0; provinceIndex < provinceNames.length; provinceIndex++) {
                if (region.startsWith(provinceNames[provinceIndex])) {
                    break;
                }
            }
            // no matching province falls back to the first one
            if (provinceIndex >= provinceNames.length) {
                provinceIndex = 0;
            }
            // The city list is fetched only for the province that matched, or for index 0 after
            // the fallback. Cities of other provinces are never checked.
            cities = citiesOf(provinceIndex);
            int cityIndex;
            for (cityIndex = 0; cityIndex < cities.length; cityIndex++) {
                // Needs an exact match of province name plus city with nothing in between. A
                // separator, trailing text or a different spelling fails here even though the
                // prefix matched above. If no province matched, the region cannot start with
                // provinceNames[0], so this test never succeeds and the result ends up as {0, 0}.
                if (region.equals(provinceNames[provinceIndex] + cities[cityIndex])) {
                    return new int[]{provinceIndex, cityIndex};
                }
            }
            // Keeps the province found by the prefix match but defaults the city to index 0. For
            // example, "广东未知" returns {2, 0}, which points at the first entry of the list
            // citiesOf(2) returns.
            return new int[]{provinceIndex, 0};
        } else {
            // Null and empty input both get the same default as an unmatched region, so callers
            // never receive null.
            return new int[]{0, 0};
        }
    }
}

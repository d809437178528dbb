/*
 * Fixed list of region choices, each with a Chinese display name; declaration order sets ordinal()
 * and the order of values(), so reordering the constants changes both.
 */
package unnamed;

public	enum Province {
		BEIJING("北京"),   
		  SHANGHAI("上海"),  
		  GUANGDONG("广东"),
		  JIANGSU("江苏"),
		  CHONGQING("重庆"),
		  ANHUI("安徽"),
		  FUJIAN("福建"),
		  GANSU("甘肃"),
		  GUANGXI("广西"),
		  GUIZHOU("贵州"),
		  HAINAN("海南"),
		  HEBEI("河北"),
		  HEILONGJIANG("黑龙江"),
		  HENAN("河南"),
		  HUBEI("湖北"),
		  HUNAN("湖南"),
		  JIANGXI("江西"),
		  JILIN("吉林"),
		  LIAONING("辽宁"),
		  NEIMENGGU("内蒙古"),
		  NINGXIA("宁夏"),
		  QINGHAI("青海"),
		  SHANDONG("山东"),
		  SHAN1XI("山西"),
		  SHAN3XI("陕西"),
		  SICHUAN("四川"),
		  TIANJIN("天津"),
		  XINJIANG("新疆"),
		  XIZANG("西藏"),
		  YUNNAN("云南"),
		  ZHEJIANG("浙江"),
		  HONGKONG("香港"),
		  MACAO("澳门"),
		  TAIWAN("台湾"),
		  ABROAD("海外");
		  		  
		 /**
		  * Set once in the constructor and package-private, so code in the same package can read
		  * it directly.
		  */
		 String displayName;
			
		Province(String pDisplayName){
			
			displayName = pDisplayName;
		}
		
		
	}

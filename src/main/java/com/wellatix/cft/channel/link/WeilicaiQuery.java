/*
 * Calls a remote HTTP service whose endpoints are page names appended to a configured base URL.
 * Each public request method first overwrites the charset, version and channel id on its input
 * model with configured values. It then returns null if checkBlank fails, sends the model through
 * requestQuery, and parses the decrypted JSON into the matching return model. Some return models
 * then expand an embedded field through jsonToList, gzipToList or jsonToFile. requestQuery
 * serializes, encrypts, signs, posts, verifies the reply's signature and decrypts; its "fail"
 * result becomes null for callers. getLLCheckFile is separate: it downloads the previous day's
 * archive over SFTP, unpacks it and parses its comma-separated lines.
 */
package com.wellatix.cft.channel.link;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcraft.jsch.ChannelSftp;
import com.llpay.client.vo.CardBinBean;
import com.wellatix.cft.channel.common.security.SDKUtil;
import com.wellatix.cft.channel.common.util.FileUtil;
import com.wellatix.cft.channel.common.util.HttpClientUtils;
import com.wellatix.cft.channel.common.util.PropertyUtils;
import com.wellatix.cft.channel.common.util.SFTPUtils;
import com.wellatix.cft.channel.general.bean.LLCheckBean;
import com.wellatix.cft.channel.general.model.ChangeContinueStsInputModel;
import com.wellatix.cft.channel.general.model.ChangeContinueStsRtnModel;
import com.wellatix.cft.channel.general.model.CheckBankCodeInputModel;
import com.wellatix.cft.channel.general.model.CheckBankCodeReturnModel;
import com.wellatix.cft.channel.general.model.CheckInputModel;
import com.wellatix.cft.channel.general.model.CheckReturnModel;
import com.wellatix.cft.channel.general.model.FindChildOrderInputModel;
import com.wellatix.cft.channel.general.model.FindChildOrderReturnModel;
import com.wellatix.cft.channel.general.model.IdValidateInputModel;
import com.wellatix.cft.channel.general.model.IdValidateReturnModel;
import com.wellatix.cft.channel.general.model.InvestmentInputModel;
import com.wellatix.cft.channel.general.model.InvestmentReturnModel;
import com.wellatix.cft.channel.general.model.OrderingInputModel;
import com.wellatix.cft.channel.general.model.OrderingReturnModel;
import com.wellatix.cft.channel.general.model.ProductInfoInputModel;
import com.wellatix.cft.channel.general.model.ProductInfoReturnModel;
import com.wellatix.cft.channel.general.model.QueryCashInputModel;
import com.wellatix.cft.channel.general.model.QueryCashReturnModel;
import com.wellatix.cft.channel.general.model.RegisterInputModel;
import com.wellatix.cft.channel.general.model.RegisterReturnModel;
import com.wellatix.cft.channel.general.model.TransferContractInputModel;
import com.wellatix.cft.channel.general.model.TransferContractReturnModel;
import com.wellatix.cft.channel.general.model.ZqInputModel;
import com.wellatix.cft.channel.general.model.ZqReturnModel;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The four configuration values are read when each instance is created. REQUEST_URL must end with
 * "/", because each method appends a page name such as zq.html to it directly.
 */
public class WeilicaiQuery {

	/** 微利财连连请求地址 */
	private String REQUEST_URL = PropertyUtils.getProperty("wlc_request_url");
	/** 微利财连连请求参数：INPUT_CHARSET编码方式 */
	private String INPUT_CHARSET = PropertyUtils.getProperty("wlc_input_charset");
	/** 微利财连连请求参数：VERSION版本号 */
	private String VERSION = PropertyUtils.getProperty("wlc_version");
	/** 微利财连连请求参数：CHANNEL_ID */
	private String CHANNEL_ID = PropertyUtils.getProperty("wlc_channel_id");

	
	/**
	 * 查询理财产品信息
	 * @param productInfoInputModel
	 * @return
	 */
	public ProductInfoReturnModel  productInfo(ProductInfoInputModel productInfoInputModel){
		String url = REQUEST_URL+"productInfo.html";
		// Any header values the caller set are replaced before validation, so checkBlank sees the
		// configured ones; a missing property leaves its field null and fails the check.
		productInfoInputModel.setInputCharset(INPUT_CHARSET);
		productInfoInputModel.setVersion(VERSION);
		productInfoInputModel.setChannelId(CHANNEL_ID);
		// When a required field is blank, no request is sent and null is returned, so callers must
		// check for null.
		if(!productInfoInputModel.checkBlank()){
			System.out.println("非空验证失败");
			return null;
		}
		String data = this.requestQuery(productInfoInputModel,url);
		// "fail" is the sentinel requestQuery returns when the reply's signature does not verify;
		// here it becomes a null result.
		if(data.equals("fail")){
			return null;
		}
		ProductInfoReturnModel productInfoReturnModel = JSON.parseObject(data,ProductInfoReturnModel.class);
        // The parsed model still holds only the nested data string until jsonToList expands it
        // into the model's list.
        productInfoReturnModel.jsonToList();
        System.out.println("返回对象："+productInfoReturnModel);
		return productInfoReturnModel;
	}
	
	
	/**
	 * 注册用户
	 * @param registerInputModel
	 * @return
	 */
	public RegisterReturnModel  register(RegisterInputModel registerInputModel){
		String url = REQUEST_URL+"register.html";
		registerInputModel.setInputCharset(INPUT_CHARSET);
		registerInputModel.setVersion(VERSION);
		registerInputModel.setChannelId(CHANNEL_ID);
		if(!registerInputModel.checkBlank()){
			System.out.println("非空验证失败");
			return null;
		}
		String data = this.requestQuery(registerInputModel,url);
		if(data.equals("fail")){
			return null;
		}
		// No list expansion is done for this reply; the fields are used as parsed.
		RegisterReturnModel registerReturnModel = JSON.parseObject(data,RegisterReturnModel.class);
        System.out.println("返回对象："+registerReturnModel);
		return registerReturnModel;
	}
	
	/**
	 * 预下单
	 * @param orderingInputModel
	 * @return
	 */
	public OrderingReturnModel  ordering(OrderingInputModel orderingInputModel){
		String url = REQUEST_URL+"ordering.html";
		orderingInputModel.setInputCharset(INPUT_CHARSET);
		orderingInputModel.setVersion(VERSION);
		orderingInputModel.setChannelId(CHANNEL_ID);
		if(!orderingInputModel.checkBlank()){
			System.out.println("非空验证失败");
			return null;
		}
		String data = this.requestQuery(orderingInputModel,url);
		if(data.equals("fail")){
			return null;
		}
		// As with register, the parsed reply needs no further expansion.
		OrderingReturnModel orderingReturnModel = JSON.parseObject(data,OrderingReturnModel.class);
        System.out.println("返回对象："+orderingReturnModel);
		return orderingReturnModel;
	}
	
	/**
	 * 确认下单
	 * @param investmentInputModel
	 * @return
	 */
	public InvestmentReturnModel  investment(InvestmentInputModel investmentInputModel){
		String url = REQUEST_URL+"investment.html";
		investmentInputModel.setInputCharset(INPUT_CHARSET);
		investmentInputModel.setVersion(VERSION);
		investmentInputModel.setChannelId(CHANNEL_ID);
		if(!investmentInputModel.checkBlank()){
			System.out.println("非空验证失败");
			return null;
		}
		String data = this.requestQuery(investmentInputModel,url);
		if(data.equals("fail")){
			return null;
		}
		InvestmentReturnModel investmentReturnModel = JSON.parseObject(data,InvestmentReturnModel.class);
        // The investment reply carries a nested data string that must be expanded before its list
        // can be read.
        investmentReturnModel.jsonToList();
        System.out.println("返回对象："+investmentReturnModel);
		return investmentReturnModel;
	}
	
	/**
	 * 查询赎回信息
	 * @param queryCashInputModel
	 * @return
	 */
	public QueryCashReturnModel  queryCash(QueryCashInputModel queryCashInputModel){
		String url = REQUEST_URL+"querycash.html";
		queryCashInputModel.setInputCharset(INPUT_CHARSET);
		queryCashInputModel.setVersion(VERSION);
		queryCashInputModel.setChannelId(CHANNEL_ID);
		if(!queryCashInputModel.checkBlank()){
			System.out.println("非空验证失败");
			return null;
		}
		String data = this.requestQuery(queryCashInputModel,url);
		if(data.equals("fail")){
			return null;
		}
		QueryCashReturnModel queryCashReturnModel = JSON.parseObject(data,QueryCashReturnModel.class);
        // Expands the nested redemption data into the model's list before returning.
        queryCashReturnModel.jsonToList();
        System.out.println("返回对象："+queryCashReturnModel);
		return queryCashReturnModel;
	}
	
	/**
	 * 分账对象集合
	 * @param zqInputModel
	 * @return
	 */
	public ZqReturnModel  zq(ZqInputModel zqInputModel){
		String url = REQUEST_URL+"zq.html";
		zqInputModel.setInputCharset(INPUT_CHARSET);
		zqInputModel.setVersion(VERSION);
		zqInputModel.setChannelId(CHANNEL_ID);
		if(!zqInputModel.checkBlank()){
			System.out.println("非空验证失败");
			return null;
		}
		String data = this.requestQuery(zqInputModel,url);
		if(data.equals("fail")){
			return null;
		}
		ZqReturnModel zqReturnModel = JSON.parseObject(data,ZqReturnModel.class);
        // Fills ZqReturnModel.responseDataList from responseData; if the reply has no data, the
        // list stays null.
        zqReturnModel.jsonToList();
        System.out.println("返回对象："+zqReturnModel);
		return zqReturnModel;
	}
	
	/**
	 * 对账（清算文件）
	 * @param checkInputModel
	 * @return
	 */
	public CheckReturnModel  check(CheckInputModel checkInputModel){
		String url = REQUEST_URL+"check.html";
		checkInputModel.setInputCharset(INPUT_CHARSET);
		checkInputModel.setVersion(VERSION);
		checkInputModel.setChannelId(CHANNEL_ID);
		if(!checkInputModel.checkBlank()){
			System.out.println("非空验证失败");
			return null;
		}
		String data = this.requestQuery(checkInputModel,url);
		if(data.equals("fail")){
			return null;
		}
		CheckReturnModel checkReturnModel = JSON.parseObject(data,CheckReturnModel.class);
		// The clearing reply is expanded with gzipToList instead of jsonToList, so the data field
		// is handled in another form than the plain JSON text of the other endpoints.
		checkReturnModel.gzipToList();
        System.out.println("返回对象："+checkReturnModel);
		return checkReturnModel;
	}
	
	/**
	 * 身份证验证
	 * @param idValidateModel
	 * @return
	 */
	public IdValidateReturnModel  idValidate(IdValidateInputModel idValidateModel){
		String url = REQUEST_URL+"idValidate.html";
		idValidateModel.setInputCharset(INPUT_CHARSET);
		idValidateModel.setVersion(VERSION);
		idValidateModel.setChannelId(CHANNEL_ID);
		if(!idValidateModel.checkBlank()){
			System.out.println("非空验证失败");
			return null;
		}
		String data = this.requestQuery(idValidateModel,url);
		if(data.equals("fail")){
			return null;
		}
		// No expansion step; the validation result is read straight from the parsed fields.
		IdValidateReturnModel idValidateReturnModel = JSON.parseObject(data,IdValidateReturnModel.class);
       
        System.out.println("返回对象："+idValidateReturnModel);
		return idValidateReturnModel;
	}
	
	/**
	 * 修改连续持有状态
	 * @param changeContinueStsInputModel
	 * @return
	 */
	public ChangeContinueStsRtnModel  changeContinueStatus(ChangeContinueStsInputModel changeContinueStsInputModel){
		String url = REQUEST_URL+"changeContinueStatus.html";
		changeContinueStsInputModel.setInputCharset(INPUT_CHARSET);
		changeContinueStsInputModel.setVersion(VERSION);
		changeContinueStsInputModel.setChannelId(CHANNEL_ID);
		if(!changeContinueStsInputModel.checkBlank()){
			System.out.println("非空验证失败");
			return null;
		}
		String data = this.requestQuery(changeContinueStsInputModel,url);
		if(data.equals("fail")){
			return null;
		}
		ChangeContinueStsRtnModel changeContinueStsRtnModel = JSON.parseObject(data,ChangeContinueStsRtnModel.class);
       
        System.out.println("返回对象："+changeContinueStsRtnModel);
		return changeContinueStsRtnModel;
	}
	
	/**
	 * 查询父订单下子订单信息（若为单订单，则返回自己的订单信息）
	 * @param findChildOrderInputModel
	 * @return
	 */
	public FindChildOrderReturnModel  findChildOrder(FindChildOrderInputModel findChildOrderInputModel){
		String url = REQUEST_URL+"childOrder.html";
		findChildOrderInputModel.setInputCharset(INPUT_CHARSET);
		findChildOrderInputModel.setVersion(VERSION);
		findChildOrderInputModel.setChannelId(CHANNEL_ID);
		if(!findChildOrderInputModel.checkBlank()){
			System.out.println("非空验证失败");
			return null;
		}
		String data = this.requestQuery(findChildOrderInputModel,url);
		if(data.equals("fail")){
			return null;
		}
		FindChildOrderReturnModel findChildOrderReturnModel = JSON.parseObject(data,FindChildOrderReturnModel.class);
        // Expands the child-order data; for a single order the list holds that order itself.
        findChildOrderReturnModel.jsonToList();
        System.out.println("返回对象："+findChildOrderReturnModel);
		return findChildOrderReturnModel;
	}
	/**
	 * 查询合同签约
	 * @param transferContractInputModel
	 * @return
	 */
	public TransferContractReturnModel  transferContract(TransferContractInputModel transferContractInputModel){
		String url = REQUEST_URL+"transferContract.html";
		transferContractInputModel.setInputCharset(INPUT_CHARSET);
		transferContractInputModel.setVersion(VERSION);
		transferContractInputModel.setChannelId(CHANNEL_ID);
		if(!transferContractInputModel.checkBlank()){
			System.out.println("非空验证失败");
			return null;
		}
		String data = this.requestQuery(transferContractInputModel,url);
		if(data.equals("fail")){
			return null;
		}
		TransferContractReturnModel transferContractReturnModel = JSON.parseObject(data,TransferContractReturnModel.class);
		// jsonToFile is the expansion step for this reply, in place of building a list.
		transferContractReturnModel.jsonToFile();
        System.out.println("返回对象："+transferContractReturnModel);
		return transferContractReturnModel;
	}
	
	/**
	 * 按卡号查询银行编码及名称
	 * @param cardBin
	 * @return
	 */
	public CardBinBean queryCardBin(CardBinBean cardBin){
		// Unlike the other methods, this one builds its own input model from the caller's card
		// bean, and it fills and returns that same bean rather than a return model.
		String url = REQUEST_URL + "checkBankCode.html";
		CheckBankCodeInputModel checkBankCodeInputModel = new CheckBankCodeInputModel();
		checkBankCodeInputModel.setInputCharset(INPUT_CHARSET);
		checkBankCodeInputModel.setVersion(VERSION);
		checkBankCodeInputModel.setChannelId(CHANNEL_ID);
		String card_no = cardBin.getCard_no();
		// The card number is sent in the bankCode field of the request model.
		checkBankCodeInputModel.setBankCode(card_no);
		if(!checkBankCodeInputModel.checkBlank()){
			System.out.println("非空验证失败");
			return null;
		}
		
		String data = this.requestQuery(checkBankCodeInputModel,url);
		if(data.equals("fail")){
			return null;
		}
		CheckBankCodeReturnModel checkBankCodeReturnModel = JSON.parseObject(data, CheckBankCodeReturnModel.class)	;
		// Bank code and name are copied onto the caller's object, so the caller's bean is changed
		// even when the reply code is not a success.
		cardBin.setBank_code(checkBankCodeReturnModel.getBank_code());
		cardBin.setBank_name(checkBankCodeReturnModel.getBank_name());
		// Only reply code "000" is mapped to "0000" in the bean's ret_code; any other code leaves
		// ret_code unchanged.
		if(checkBankCodeReturnModel.getReturnCode().equals("000")){
			cardBin.setRet_code("0000");
		}
		System.out.println("返回对象："+cardBin);
		return cardBin;
	}
	
	/**
	 * 获取连连清算对账文件分账数据信息
	 * @return
	 */
	public List<LLCheckBean> getLLCheckFile(){
		List<LLCheckBean> checkBeanList = new ArrayList<>();
		SFTPUtils sf = new SFTPUtils();
		String partnerOid = PropertyUtils.getProperty("LL_OID_PARTNER");
		String savePath = PropertyUtils.getProperty("LL_SFTP_SAVEPATH");
		// The target day is now minus 24 hours, formatted as yyyyMMdd in the default time zone, so
		// a run just after midnight still names the previous calendar day.
		Date now = new Date(System.currentTimeMillis());
		//获取当前日期前一天日期    yyyyMMdd
		String date = new SimpleDateFormat("yyyyMMdd").format(now.getTime()-24 * 60 * 60 * 1000);
		// The archive name and the text file read below share the stem JYMX_, partner id, "_" and
		// date; the archive must unpack a .txt file with that exact name.
		String fileName = "JYMX_"+partnerOid+"_"+date+".rar"; //连连清算文件名称
		ChannelSftp sftp = sf.connect();
		// The connection is closed as soon as the download returns, before any unpacking or
		// parsing.
		String rarFilePath = sf.download(fileName, fileName, sftp);
		sf.close(sftp);
		// savePath is joined to the file name without a separator, so the configured path must end
		// with one.
		FileUtil.unRarFile(rarFilePath, savePath);
		
		try (BufferedReader br = new BufferedReader(new FileReader(savePath+"JYMX_"+partnerOid+"_"+date+".txt"))) {
			String line = "";
			// The first line is a header and is skipped; a file with only a header, or an empty
			// file, gives an empty list.
			br.readLine();//跳过数据标题行
			while((line=br.readLine())!=null){
				// Only columns 0, 2, 6 and 7 are read (order number, finish time, amount,
				// pay-or-repay flag); the other columns are ignored, and any line needs at least
				// eight fields.
				String[] fileContent = line.split(",");
				LLCheckBean bean = new LLCheckBean();
				bean.setOrderNo(fileContent[0]);
				// The time column must match "yyyyMMdd HH:mm:ss" exactly; a new formatter is
				// created for each line.
				bean.setPayFinTime(new SimpleDateFormat("yyyyMMdd HH:mm:ss").parse(fileContent[2]));
				// The amount is parsed as a double, so a value such as "12.50" is stored as 12.5.
				bean.setAmount(Double.parseDouble(fileContent[6]));
				bean.setPayOrRepay(fileContent[7]);
				checkBeanList.add(bean);
			}
		} catch (Exception e) {
			// A missing file, a short line, or a bad date or number fails the whole read, so no
			// partial list is returned as if complete.
			throw new IllegalStateException("cannot read clearing file of "+date, e);
		}
		System.out.println(checkBeanList);
		return checkBeanList;
	}

	
	/**
	 * 通过htppclient方式请求对方接口
	 * @param inputModel
	 * @param url
	 * @return
	 */
	private String requestQuery(Object inputModel,String url) {
		//json转换
		String strModel = JSONObject.toJSONString(inputModel);
		//加密
		String currEncy = SDKUtil.encryptData(strModel);
		// 获取 signature 串,对加密串签名
        String currSign = SDKUtil.generateSignature(currEncy);
        //封装请求数据
    	Map<String, String> map = new HashMap<String, String>();
    	// The form body has two fields: the encrypted JSON under "data", and under "sign" a
    	// signature computed over that ciphertext rather than over the plain JSON.
    	map.put("data", currEncy);
    	map.put("sign", currSign);
    	//发送请求
    	String str = HttpClientUtils.sendPostRequest(url, map);
        //处理结果
        // The reply is expected to be a JSON object with "data" and "sign" fields, like the
        // request.
        Map<String, Object> returnMap = JSON.parseObject(str,Map.class);
        // The signature is checked against the still-encrypted data, as in the request; on a
        // mismatch the reply is not decrypted and "fail" is returned.
        if(!SDKUtil.verifySignature((String)returnMap.get("data"), (String)returnMap.get("sign"))){
        	System.out.println("验签不通过");
        	return "fail";
        }
        // Decryption happens only after verification; the plain JSON returned here is what every
        // public method passes to JSON.parseObject.
        String backData = SDKUtil.decryptData((String)returnMap.get("data"));
        System.out.println("原始JSON："+backData);
        return backData;
        
	}

}

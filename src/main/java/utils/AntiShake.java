/*
 * Throttles repeated actions, keyed by an object's toString. check returns false to let an action
 * through and records its time. It returns true to block the action while it falls within
 * minInterval milliseconds of the last allowed call.
 */
package utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AntiShake {

    //定义一个Map容器用于保存操作的时间。
    private static Map<String,Long> map = new LinkedHashMap<String,Long>(){
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Long> pEldest) {
            // At most 200 keys are kept; inserting the 201st drops the key that was inserted
            // earliest.
            return this.size() > 200;
        }
    };


    //检查是否可以执行操作
    public static boolean check(Object o){
        return check(o,1000);
    }

    //检查是否可以执行操作，并给出操作执行的间隔。
    public static boolean check(Object o,int minInterval){
       Long lastTime = map.get(o.toString());
       if(lastTime == null){
          //当前操作不存在，直接放行。
          map.put(o.toString(),System.currentTimeMillis());
          return false;
       }
       //当前操作存在，间隔未超过预设时间则禁止通行
       boolean flag = System.currentTimeMillis() - lastTime<=minInterval;
       if(!flag){
           //当两次访问的时间间隔大于了预设时间，则允许访问
           map.put(o.toString(),System.currentTimeMillis());
       }
        return flag;
    }
}

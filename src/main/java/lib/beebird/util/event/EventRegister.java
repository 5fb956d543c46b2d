/*
 * Records the registrations it makes through EventProceed so that unRegAll can undo exactly those
 * in one call and then forget them.
 */
package lib.beebird.util.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventRegister {
    List<Register> mResgisterList = new ArrayList<>();
    Map<Integer, IEventHandler> map = new HashMap<>();

    public void reg(int eventId, IEventHandler eventHandler){
        boolean regResult = EventProceed.getInstance().regEventProc(eventId,eventHandler);
        // A failed registration (a null handler, or one already registered for this id) is not
        // recorded, so unRegAll never removes a registration this object did not create.
        if (!regResult){
            return;
        }
        mResgisterList.add(new Register(eventId,eventHandler));
    }


    public void unRegAll(){
        for (Register reg : mResgisterList) {
            EventProceed.getInstance().unregEventProc(reg.eventId,reg.handler);
        }
        mResgisterList.clear();
    }

    class Register{
        int eventId;
        IEventHandler handler;

        public Register(int eventId, IEventHandler handler) {
            this.eventId = eventId;
            this.handler = handler;
        }
    }

}

package com.brabeza.ui;

import com.brabeza.Account;
import com.brabeza.ClassPath;
import com.brabeza.DayCountConvention;
import com.brabeza.DurationUnit;
import com.brabeza.ItemSource;
import com.brabeza.ScheduleStep;
import com.brabeza.Task;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Computes charges for various plans and types of spv
 */
public class ValueFormatter
{

    private static HashMap<ClassPath, ArrayList<HashMap<Date, PeriodCalculator>>> rateCache;

    //construct a list of items that are only assigned to the given parent portfolio, for quick indexing
    private static HashMap<Task, ArrayList<ClassPath>> itemsByPortfolio;

    private static HashMap<Account, ArrayList<ClassPath>> itemsByAccount;

    private static String[] cacheKeys;

    private static final PeriodCalculator ZERO_MINUTES;

    //returned when an item's account has no day count convention
    private static final HashMap<Date, PeriodCalculator> EMPTY_SCHEDULE;

    //logged when the current view type has no cycle alignment
    private static final String VIEW_TYPE_ERROR;

    static
    {
        VIEW_TYPE_ERROR = decode("1rqNX\u0013s}JX\r{k\u001d\u0016\n:lT\u0015\u00007hU\u0019\u0016\u007f|\u001d\u001b\u001cytX\u000bK"/* This view has no time-phased cycles. */);
        rateCache = new HashMap<ClassPath, ArrayList<HashMap<Date, PeriodCalculator>>>();
        itemsByPortfolio = new HashMap<Task, ArrayList<ClassPath>>();
        itemsByAccount = new HashMap<Account, ArrayList<ClassPath>>();

        cacheKeys = new String[5];
        ZERO_MINUTES = new PeriodCalculator(0.0, DurationUnit.MINUTES);
        EMPTY_SCHEDULE = new HashMap<Date, PeriodCalculator>();
    }

    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int idx = 0; idx < chars.length; idx++)
        {
            int key;
            switch (idx % 5)
            {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 24;
                    break;
                case 3:
                    key = 61;
                    break;
                default:
                    key = 120;
                    break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Called at the initiation of a date interval.  Indexes all spv assigned to a given portfolio
     * and to a given account for fast lookup of an accumulated charge.
     * Also prepares an empty schedule cache slot for every plan of every item.
     *
     * @param m the model that this computation is for
     */
    public static void indexItems(ItemSource m)
    {
        itemsByPortfolio.clear();
        rateCache.clear();
        itemsByAccount.clear();


        //count the number of spv for every account and portfolio combination

        //first portfolio level
        HashMap<Task, Counter> portfolioCounts = new HashMap<Task, Counter>();

        //then account level, to save an index search
        HashMap<Account, Counter> accountCounts = new HashMap<Account, Counter>();


        LinkedList<ClassPath> items = m.getItems();

        for (ClassPath nti : items)
        {
            ArrayList<HashMap<Date, PeriodCalculator>> scheduleList = new ArrayList<HashMap<Date, PeriodCalculator>>(5);
            scheduleList.add(null);
            scheduleList.add(null);
            scheduleList.add(null);
            scheduleList.add(null);
            scheduleList.add(null);
            rateCache.put(nti, scheduleList);

            Counter counter = portfolioCounts.get(nti.getTask());
            if (counter == null)
                portfolioCounts.put(nti.getTask(), new Counter(1));
            else
                counter.increment();

            Counter ac = accountCounts.get(nti.getAccount());
            if (ac == null)
                accountCounts.put(nti.getAccount(), new Counter(1));
            else
                ac.increment();


        }

        //now we'll create collections at the portfolio and account level, to save queries
        for (ClassPath i : items)
        {
            Counter portfolioCounter = portfolioCounts.get(i.getTask());
            ArrayList<ClassPath> list = itemsByPortfolio.get(i.getTask());
            if (list == null)
            {
                list = new ArrayList<ClassPath>(portfolioCounter.getCount());
                itemsByPortfolio.put(i.getTask(), list);
            }
            list.add(i);

            Counter acc = accountCounts.get(i.getAccount());
            ArrayList<ClassPath> plist = itemsByAccount.get(i.getAccount());
            if (plist == null)
            {
                plist = new ArrayList<ClassPath>(acc.getCount());
                itemsByAccount.put(i.getAccount(), plist);
            }
            plist.add(i);

        }

    }

    public static PeriodCalculator chargeFor(ClassPath nti, Date d, int pId)
    {

        //to save looking through days in a list, we cache the schedule if needed
        if (nti.getType() == 8)
        {
            //cache the schedule if it hasn't been done yet

            ArrayList<HashMap<Date, PeriodCalculator>> scheduleList = rateCache.get(nti);
            HashMap<Date, PeriodCalculator> schedule = scheduleList.get(pId);

            if (schedule == null)
            {
                schedule = buildSchedule(nti, pId);
                scheduleList.set(pId, schedule);

            }

            return schedule.get(d);
        }

        return computeCharge(nti, d, pId);
    }

    private static PeriodCalculator computeCharge(ClassPath nti, Date d, int pId)
    {

        if (null == nti.getTask())
            return null;


        DayCountConvention convention = nti.getConvention();
        if (null == convention)
            return null;

        Date acc = nti.getStartDate();
        if (acc == null)
            return null;


        if (nti.getEndDate() == null)
            return null;
        
        double baseRate = nti.getRate();
        baseRate /= 100;

        GregorianCalendar acStart = (GregorianCalendar) GregorianCalendar.getInstance();
        acStart.setTime(acc);
        long startMS = acStart.getTimeInMillis();


        //set up a calendar for the day we're queried on
        GregorianCalendar today = (GregorianCalendar) GregorianCalendar.getInstance();
        today.setTime(d);
        CalendarUtil.truncate(today, false);


        //detect if we're the first day of accumulation
        boolean isValuationDate = false;

        GregorianCalendar tmpCal = (GregorianCalendar) acStart.clone();
        CalendarUtil.truncate(tmpCal, false);
        if (tmpCal.equals(today))
        {
            isValuationDate = true;
        }

        double[] spurThresholds = CurvePresets.curveFor(nti.getType());

        double hardCap = nti.getCap().convert(DurationUnit.MINUTES).getValue();


        double[] storage = new double[10];
        //here we set how much each spur will charge before overage
        for (int idx = 0; idx < storage.length; idx++)
        {
            storage[idx] = nti.getThreshold();
        }

        //calculate the last day in the maturity period
        GregorianCalendar maturity = (GregorianCalendar) today.clone();

        //length of the period in days; monthly periods count as one
        int periodDays = 1;

        //stretch the maturity period depending on the billing plan
        switch (pId)
        {
            case 1:
                periodDays = 3;
                maturity.add(Calendar.DATE, periodDays);
                break;
            case 2:
                periodDays = 7;
                maturity.add(Calendar.DATE, periodDays);
                break;
            case 3:
            case 4:
                CalendarUtil.truncate(today, true);

                maturity.setTimeInMillis(today.getTimeInMillis());
                maturity.add(Calendar.MONTH, 1);
                break;
            default:
                periodDays = 1;
                maturity.add(Calendar.DATE, periodDays);
                break;
        }

        //take away a millisecond to leave us at the last moment of the interval
        //such that it falls under this interval
        maturity.add(Calendar.MILLISECOND, -1);



        //don't bother with future charges
        if (acStart.after(maturity))
        {
            return null;
        }

        //here we update to stop when the item expires, or matures, whichever is first

        //if item expires before the current interval, don't charge
        if (nti.getEndDate().getTime() < today.getTimeInMillis())
        {
            return null;
        }

        long finalMS = nti.getEndDate().before(maturity.getTime()) ? nti.getEndDate().getTime() : maturity.getTimeInMillis();


        //total amount of account time used up within this interval
        double qtyTimeInProgress = 0;

        if (isValuationDate)
            qtyTimeInProgress = convention.amountBetween(startMS, finalMS);
        else
            qtyTimeInProgress = convention.amountBetween(Math.max(startMS, today.getTimeInMillis()), finalMS);

        double thisPeriodUsedMS = qtyTimeInProgress * baseRate;

        //with no usage on a one-day or monthly period, the convention decides whether it is a zero charge
        boolean noChargeDay = false;
        if (thisPeriodUsedMS <= 0 && periodDays == 1)
        {
            noChargeDay = convention.isNonWorkingDay(today, true);
        }

        //used to store previous account usage before time interval, to advance the spurs
        //initialized to the end of yesterday
        GregorianCalendar previousUsage = null;

        if (today.getTimeInMillis() > startMS)
        {
            previousUsage = (GregorianCalendar) today.clone();
            previousUsage.add(Calendar.MILLISECOND, -1);
        }

        //set up thresholds remaining for each spur
        double[] buckets = new double[10];
        for (int idx = 0; idx < buckets.length; idx++)
        {
            buckets[idx] = nti.getThreshold();
        }

        double previousChargedMS = 0;    //total amount charged before the interval

        //index of the first bucket that is not used up
        int i = 0;

        //advance the spurs by the usage accumulated before today
        if (previousUsage != null && previousUsage.getTimeInMillis() > startMS)
        {

            //get the usage within the days before today
            //and advance the spurs by that much amount
            double usedUpMS = convention.amountBetween(startMS, previousUsage.getTimeInMillis()) * baseRate;

            while (i < buckets.length)
            {

                if (usedUpMS >= buckets[i])
                {

                    //used up all that this pricing plan has in this bucket

                    //deduct from used amount for this check, and reduce it to simulate usage
                    usedUpMS -= buckets[i];

                    //calculate total to get charged
                    previousChargedMS += buckets[i] * spurThresholds[i];


                    //black out the amount in the pricing plan to simulate used time
                    buckets[i] = 0;

                    i++;
                }
                else
                {
                    //get the remainders left over within this spur
                    //and deduct from the accumulator 
                    buckets[i] -= usedUpMS;
                    previousChargedMS += usedUpMS * spurThresholds[i];

                    break;
                }

            }

        }

        //let's now add the charges for the accumulated interval

        double totalChargedMS = 0;    //total amount charged for the interval

        if (thisPeriodUsedMS > 0)
        {


            //using the buckets variable to signify the remainders of amounts on day of current accumulation
            while (i < buckets.length)
            {
                if (wholeUnits(thisPeriodUsedMS) >= wholeUnits(buckets[i]))
                {
                    //okay, we have used up all that this pricing plan has in this bucket

                    //deduct from used amount for this check, and reduce it to simulate usage
                    thisPeriodUsedMS -= buckets[i];

                    //calculate total to get charged
                    totalChargedMS += buckets[i] * spurThresholds[i];

                    //black out the amount in the pricing plan to simulate used time
                    buckets[i] = 0;

                    i++;
                }
                else
                {
                    break;
                }
            }

            //thisPeriodUsedMS should now be below the thresholds of the current spur, so
            //we then charge at the matching spur
            if (wholeUnits(thisPeriodUsedMS) > 0 && i < 10)
            {
                totalChargedMS += thisPeriodUsedMS * spurThresholds[i];
            }
        }
        else if (noChargeDay)
        {
            //0.0 minutes of accumulation for this interval
            return new PeriodCalculator(0, DurationUnit.HOURS);
        }
        else
        {
            //make an empty periodCalculator
            return new PeriodCalculator(DurationUnit.HOURS);
        }

        //never charge beyond the cap
        if ((previousChargedMS + wholeUnits(totalChargedMS)) > wholeUnits(hardCap))
        {
            totalChargedMS = Math.max(0, hardCap - previousChargedMS);
        }


        PeriodCalculator pc = new PeriodCalculator(totalChargedMS / 60 - .0000000000000002, DurationUnit.HOURS);
        return pc;
    }

    private static HashMap<Date, PeriodCalculator> buildSchedule(final ClassPath nti, final int pId)
    {
        HashMap<Date, PeriodCalculator> blocks = null;
        double baseRate = nti.getRate() / 100.0;
        final List<ScheduleStep> schedule = nti.getSchedule();
        if (schedule != null && !schedule.isEmpty())
        {
            //index of the next schedule step to take
            int nextIndex = 1;

            //get the first scheduled item
            ScheduleStep step = schedule.get(0);

            //the day of the current step whose allocation is drawn from
            GregorianCalendar today = (GregorianCalendar) GregorianCalendar.getInstance();
            today.setTime(step.getStartDate());
            CalendarUtil.truncate(today, false);
            GregorianCalendar tomorrow = (GregorianCalendar) today.clone();
            tomorrow.add(Calendar.DATE, 1);
            tomorrow.add(Calendar.MILLISECOND, -1);

            double dailyLimit = (long) (step.getDailyLimit().convert(DurationUnit.MINUTES).getValue() * 100.0) / 100.0;
            double storedAllocation = (long) (step.getTotal().convert(DurationUnit.MINUTES).getValue() * 100.0) / 100.0;

            boolean isFirstBlock = true;
            boolean takeNextStep = false;

            //start of the billing period being filled
            GregorianCalendar periodStart = (GregorianCalendar) GregorianCalendar.getInstance();
            periodStart.setTime(step.getStartDate());
            long startMS = periodStart.getTimeInMillis();
            CalendarUtil.truncate(periodStart, false);

            DayCountConvention dc = nti.getConvention();
            if (null == dc)
            {
                return EMPTY_SCHEDULE;
            }

            double allocation = (long) (dc.amountBetween(today.getTimeInMillis(), tomorrow.getTimeInMillis()) * 100.0) / 100.0;
            if (allocation > dailyLimit) allocation = dailyLimit;

            if (blocks == null)
            {
                blocks = new HashMap<Date, PeriodCalculator>();
            }

            while (periodStart.getTime().compareTo(nti.getEndDate()) < 0 && step != null)
            {
                GregorianCalendar periodEnd = (GregorianCalendar) periodStart.clone();

                //stretch the period depending on the billing plan, aligning the first one to the cycle
                switch (pId)
                {
                    case 1:
                        if (blocks.isEmpty())
                        {
                            periodEnd = alignToCycle(3, startMS, periodStart);
                        }
                        periodEnd.add(Calendar.DATE, 3);
                        break;
                    case 2:
                        if (blocks.isEmpty())
                        {
                            periodEnd = alignToCycle(7, startMS, periodStart);
                        }
                        periodEnd.add(Calendar.DATE, 7);
                        break;
                    case 3:
                    case 4:
                        CalendarUtil.truncate(periodStart, true);
                        periodEnd.setTimeInMillis(periodStart.getTimeInMillis());
                        periodEnd.add(Calendar.MONTH, 1);
                        break;
                    default:
                        periodEnd.add(Calendar.DATE, 1);
                        break;
                }

                //take away a millisecond so it gets captured only in this interval
                periodEnd.add(Calendar.MILLISECOND, -1);

                long finalMS = nti.getEndDate().before(periodEnd.getTime()) ? nti.getEndDate().getTime() : periodEnd.getTimeInMillis();

                double periodAmount = (long) (dc.amountBetween(periodStart.getTimeInMillis(), finalMS) * 100.0) / 100.0;

                if (isFirstBlock)
                {
                    isFirstBlock = false;
                    if (storedAllocation < 0.0)
                    {
                        takeNextStep = true;
                    }
                    else if (!step.getEndDate().after(periodEnd.getTime()))
                    {
                        //the step ends within this period, so its whole allocation is available
                        allocation = storedAllocation;
                        dailyLimit = storedAllocation;
                        if (periodAmount < storedAllocation)
                        {
                            periodAmount = storedAllocation;
                        }
                    }
                }

                double totalCharge = 0.0;
                int chargedSlices = 0;

                try
                {
                    while (periodAmount > 0)
                    {
                        if (takeNextStep)
                        {
                            takeNextStep = false;
                            step = schedule.get(nextIndex++);

                            today = (GregorianCalendar) GregorianCalendar.getInstance();
                            today.setTime(step.getStartDate());
                            CalendarUtil.truncate(today, false);
                            tomorrow = (GregorianCalendar) today.clone();
                            tomorrow.add(Calendar.DATE, 1);
                            tomorrow.add(Calendar.MILLISECOND, -1);

                            dailyLimit = (long) (step.getDailyLimit().convert(DurationUnit.MINUTES).getValue() * 100.0) / 100.0;
                            storedAllocation = step.getTotal().convert(DurationUnit.MINUTES).getValue();
                            if (storedAllocation < 0.0)
                            {
                                takeNextStep = true;
                                continue;
                            }
                            storedAllocation = (long) (storedAllocation * 100.0) / 100.0;

                            allocation = (long) (dc.amountBetween(today.getTimeInMillis(), tomorrow.getTimeInMillis()) * 100.0)
                                    / 100.0;
                            if (allocation > dailyLimit) allocation = dailyLimit;

                            if (!step.getEndDate().after(periodEnd.getTime()))
                            {
                                allocation = storedAllocation;
                                dailyLimit = storedAllocation;
                                if (periodAmount < storedAllocation)
                                {
                                    periodAmount = storedAllocation;
                                }
                            }
                        }

                        //the step starts after this period
                        if (today.getTime().after(periodEnd.getTime()))
                        {
                            break;
                        }

                        //the step is over, move on to the next one
                        if (today.getTime().after(step.getEndDate()))
                        {
                            takeNextStep = true;
                            continue;
                        }

                        //skip days of the step that lie before this period
                        if (tomorrow.getTime().before(periodStart.getTime()))
                        {
                            today.add(Calendar.DATE, 1);
                            tomorrow.add(Calendar.DATE, 1);
                            allocation = (long) (dc.amountBetween(today.getTimeInMillis(), tomorrow.getTimeInMillis()) * 100.0)
                                    / 100.0;
                            if (allocation > dailyLimit) allocation = dailyLimit;
                            continue;
                        }

                        //nothing available on this day, go to the next one
                        if (wholeUnits(allocation) == 0)
                        {
                            today.add(Calendar.DATE, 1);
                            tomorrow.add(Calendar.DATE, 1);
                            allocation = (long) (dc.amountBetween(today.getTimeInMillis(), tomorrow.getTimeInMillis()) * 100.0)
                                    / 100.0;
                            if (allocation > dailyLimit) allocation = dailyLimit;
                            continue;
                        }

                        //take as much as the step, the day and the period allow
                        double used = storedAllocation;
                        if (allocation < used)
                        {
                            used = allocation;
                        }
                        if (periodAmount < used)
                        {
                            used = periodAmount;
                        }
                        periodAmount -= used;
                        allocation -= used;
                        storedAllocation -= used;
                        totalCharge += used;

                        if (wholeUnits(storedAllocation) == 0)
                        {
                            takeNextStep = true;
                        }
                        else if (wholeUnits(allocation) == 0)
                        {
                            today.add(Calendar.DATE, 1);
                            tomorrow.add(Calendar.DATE, 1);
                            allocation = (long) (dc.amountBetween(today.getTimeInMillis(), tomorrow.getTimeInMillis()) * 100.0)
                                    / 100.0;
                            if (allocation > dailyLimit) allocation = dailyLimit;
                        }

                        chargedSlices++;
                    }
                }
                catch (Exception e)
                {
                    //no further step to draw from
                    step = null;
                }

                String key = null;
                if (chargedSlices > 0)
                {
                    key = Long.toString(periodStart.getTimeInMillis());
                    blocks.put(periodStart.getTime(), new PeriodCalculator(totalCharge / 60.0, DurationUnit.HOURS));
                }
                else if (chargedSlices == 0)
                {
                    key = Long.toString(periodStart.getTimeInMillis());
                    PeriodCalculator noCharge = new PeriodCalculator(0.0, DurationUnit.HOURS);
                    blocks.put(periodStart.getTime(), noCharge);
                }

                //remember the start of the first period for this plan
                if (blocks.size() == 1)
                {
                    cacheKeys[pId] = key;
                }

                periodStart.setTime(periodEnd.getTime());
                periodStart.add(Calendar.MILLISECOND, 1);
            }

            return blocks;
        }

        return new HashMap<Date, PeriodCalculator>();
    }

    public static GregorianCalendar alignToCycle(final int alignValue, long curMS, GregorianCalendar buffer)
    {
        long cycleTargetMS;

        switch (SPVFrame.currentView.getFirst().getTabIndex())
        {
            case 2:
                cycleTargetMS = CycleStartProvider.getDate().getTime();
                break;
            case 3:
                cycleTargetMS = CycleEndProvider.getDate().getTime();
                break;
            case 9:
                cycleTargetMS = TimelinePanel.getStartDate().getTime();
                break;
            default:
                Messages.logSevere(VIEW_TYPE_ERROR);
                return (GregorianCalendar) buffer.clone();
        }

        long daylengthInMilliseconds = 60 * 60 * 24 * 1000;
        long alignAmount = alignValue * daylengthInMilliseconds;

        long returnTime = cycleTargetMS + (alignAmount);

        while (returnTime < curMS) returnTime += alignAmount;
        if (curMS == returnTime) buffer.setTimeInMillis(curMS);
        else buffer.setTimeInMillis(returnTime - alignAmount);


        return (GregorianCalendar) buffer.clone();
    }


    private static int wholeUnits(double input)
    {
        return (int) (input + .001);
    }

    public static HashMap<Date, PeriodCalculator> accountSchedule(Account acc)
    {

        HashMap<Date, PeriodCalculator> schedule = new HashMap<Date, PeriodCalculator>();

        ArrayList<ClassPath> o = itemsByAccount.get(acc);
        if (null == o)
            return schedule;

        for (ClassPath i : o)
        {


            //the day by day charges start on the item's first day
            GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
            if (i.getStartDate() == null || i.getEndDate() == null) continue;
            cal.setTime(i.getStartDate());
            CalendarUtil.truncate(cal, false);


            Date curDate = cal.getTime();

            //now we compute the charges for the item
            while ((i.getEndDate()).after(curDate))
            {
                PeriodCalculator backup = chargeFor(i, curDate, 0);
                if (null != backup)
                {
                    PeriodCalculator tmp = schedule.get(curDate);
                    double amt = backup.getAmount();

                    if (null == tmp)
                        schedule.put(curDate, backup);
                    else
                    {
                        double existing = tmp.getAmount();
                        if (existing == 0)
                        {
                            schedule.put(curDate, backup);

                        }
                        else
                        {

                            schedule.put(curDate, new PeriodCalculator(amt + existing, DurationUnit.HOURS));
                        }

                    }

                }

                cal.add(Calendar.DATE, 1);
                curDate = cal.getTime();
            } //while day by day interval

        } //for nti

        return schedule;
    }

    public static PeriodCalculator accountCharge(Account acc, Date d, int pId)
    {
        double amt = 0;

        ArrayList<ClassPath> o = itemsByAccount.get(acc);

        if (null != o)
        {
            for (ClassPath i : o)
            {
                PeriodCalculator pc = chargeFor(i, d, pId);
                if (null == pc) continue;
                amt += pc.getAmount();
            }
        }


        if (amt == 0)
            return new PeriodCalculator(DurationUnit.HOURS);



        return new PeriodCalculator(amt, DurationUnit.HOURS);
    }


    /**
     * Compute the total charge of all items in the given portfolio for a day and billing plan
     */
    public static PeriodCalculator portfolioCharge(Task p, Date d, int pId)
    {
        double totalCharged = 0;
        boolean added = false;
        ArrayList<ClassPath> accounts = itemsByPortfolio.get(p);

        if (null == accounts)
            return new PeriodCalculator(DurationUnit.HOURS);


        for (ClassPath i : accounts)
        {

            //add up charges from all items in the portfolio
            PeriodCalculator pc = chargeFor(i, d, pId);
            if (null == pc) continue;
            added = true;
            totalCharged += pc.getAmount();
        }

        if (totalCharged == 0)
        {

            if (added)
                return new PeriodCalculator(totalCharged, DurationUnit.HOURS);
            else
                return new PeriodCalculator(DurationUnit.HOURS);
        }

        return new PeriodCalculator(totalCharged, DurationUnit.HOURS);
    }
}

/*
 * Runs one ten-round Robocode battle of bk.Beko against three sample robots before the tests, then
 * checks Beko's printed output. The listener appends each turn's output snapshot to that round's
 * slot, and the joined text feeds substring and pattern checks.
 */
package bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.IRobotSnapshot;
import robocode.control.snapshot.ITurnSnapshot;

public class BekoIT {
  /**
   * One buffer per round; its length sets the round count, indexed by the snapshot's round number.
   */
  static final String[] rounds={"","","","","","","","","",""};
  static String all;

  @BeforeClass
  public static void battle() {
    RobocodeEngine engine=new RobocodeEngine(new File("target"));
    engine.addBattleListener(new BattleAdaptor() {
      public void onTurnEnded(TurnEndedEvent event) {
        ITurnSnapshot turn=event.getTurnSnapshot();
        for(IRobotSnapshot robot:turn.getRobots()) {
          if(robot.getName().equals("bk.Beko")) {rounds[turn.getRound()]+=robot.getOutputStreamSnapshot();}
        }
      }
    });
    // The true flag makes runBattle wait for the battle to finish, so all is complete before any
    // test reads it.
    engine.runBattle(new BattleSpecification(rounds.length,new BattlefieldSpecification(800,600),
      engine.getLocalRepository("bk.Beko,sample.SittingDuck,sample.Fire,sample.RamFire")),true);
    engine.close();
    all=String.join("",rounds);
  }

  static void assertPrinted(String... messages) {
    for(String message:messages) {assertTrue(message,all.contains(message));}
  }

  @Test
  public void fights() {
    assertPrinted("Mooooving!");
  }

  @Test
  public void targets() {
    assertPrinted("Detected: sample.","Firing with power ","Can't shoot, Gun is overheat","Missed last time. Using Mode: Rappidfire.");
  }

  @Test
  public void evades() {
    assertPrinted("Got hit by sample.","Ouch, I hit a wall bearing ","Ouch, I crushed into sample.");
  }

  @Test
  public void reportsTheBattle() {
    assertPrinted("Strike: sample.","won't disturb any more.","I'm the winner!");
  }

  @Test
  public void firesWithThePowerTheDistanceCallsFor() {
    // Each "in Distance" value is kept for the next firing line: distance 250 expects power 2, 150
    // expects 3, 300 or more expects 1, and a firing line before any distance expects 3.
    Matcher m=Pattern.compile("in Distance (\\S+) |Firing with power (\\d)!").matcher(all);
    double dist=0;
    while(m.find()) {
      if(m.group(1)!=null) {dist=Double.parseDouble(m.group(1));}
      else {assertEquals("distance "+dist,dist<200?3:dist<300?2:1,Integer.parseInt(m.group(2)));}
    }
  }

  @Test
  public void everyRoundEndsInOneWinOrDeath() {
    for(int i=0;i<rounds.length;i++) {
      // Limit -1 keeps trailing empty pieces, so pieces minus one counts the matches, which must
      // be exactly one per round.
      assertEquals("round "+i,1,rounds[i].split("I'm the winner!|I have been killed!",-1).length-1);
    }
  }
}

/*
 * Drives a Robocode tank that zigzags forward and back by random distances, sweeping its gun a
 * full circle after each move so that scan events fire. Each scanned robot is shot with a power
 * chosen by distance. If the previous bullet missed, a single power-1 shot follows a small random
 * gun turn instead. The miss flag is the only state shared between handlers: onBulletMissed sets
 * it and rescans, and onScannedRobot clears it. Collision and hit handlers back away from threats
 * in front and move ahead from threats behind, using the event bearing.
 */
package bk;

import java.awt.Color;

import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.DeathEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.Robot;
import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;
import robocode.WinEvent;

public class Beko extends Robot {
  boolean miss;
  public void run() {
    setColors(Color.blue,new Color(234,220,28),new Color(214,201,23));
    while(true) {
      out.println("Mooooving!");
      // The forward leg is 50 to 250 pixels and the back leg below is 50 to 150, so on average the
      // robot drifts forward along its heading.
      int distance=Math.round(200*(float)Math.random())+50;
      ahead(distance);
      turnGunRight(360);
      distance=Math.round(100*(float)Math.random())+50;
      back(distance);
      turnGunRight(360);
    }
  }

  public void onScannedRobot(ScannedRobotEvent e) {
    double dist=0;
    int power=1;      
    dist=e.getDistance();
    setAdjustGunForRobotTurn(true);

    // Example: a target at 250 gets power 2, one at exactly 200 also gets power 2, and one at
    // exactly 300 gets power 1.
    if(dist<200) {power=3;}
    else if(dist>=200&&dist<300) {power=2;}  
    else {power=1;}

    out.println("Detected: "+e.getName()+" in Distance "+dist+" at "+e.getBearing()+" degrees.");

    if(getEnergy()==0){
      out.println("Energy lost: Deactivated!");
    } else {
      if(getGunHeat()>=1) {
        out.println("Can't shoot, Gun is overheat");
      } else { 
        // This check runs before the rapid-fire branch, so at 30 energy or less the flag is
        // cleared and the normal distance-based shot is taken instead.
        if(miss&&getEnergy()<=30){
          miss=false;
          out.println("Rappid Fire skipped: Low Energy");
        }
        if(miss) {
          miss=false;
          out.println("Missed last time. Using Mode: Rappidfire.");
          // Here power is reused as a gun turn of 0 to 10 degrees toward the side of the target's
          // bearing; the shot itself is always power 1.
          power=Math.round(10*(float)Math.random());
          if(e.getBearing()<=(-1)) {
            turnGunLeft(power);
            fire(1);
            out.println("Fired!");
          } else {
            turnGunRight(power);
          fire(1);
          }
          out.println("Rappidfire stopped. Mode: Normal.");
          miss=false;
        } else {
           out.println("Firing with power "+power+'!');
          fireBullet(power);
        } 
      }
    }
    setAdjustGunForRobotTurn(false);
  }

  public void onBulletMissed(BulletMissedEvent event) {
   miss=true;
   // Rescanning raises onScannedRobot again while a target is in the gun's arc, and that handler
   // then consumes the flag.
   scan();
  }
    

  public void onHitByBullet(HitByBulletEvent event) {
    // The turn is 30 to 80 degrees.
    int turnAngle=Math.round(50*(float)Math.random())+30;
    // A bearing in (-90, 90] means the bullet came from the front half, so the robot backs away;
    // otherwise it moves ahead.
    if(event.getBearing()>(-90)&&event.getBearing()<=90){
      back(100);
      fire(1);
      turnLeft(turnAngle);
      back(150);
    } else {
      ahead(100);
      turnGunRight(180);
      setAdjustGunForRobotTurn(true);
      turnRight(turnAngle);
      setAdjustGunForRobotTurn(false);
      back(150);
    } 
    out.println("Got hit by "+event.getName());
    out.println("Pissing of with "+turnAngle+" degrees and running away 300 tiles.");
  }

  public void onHitWall(HitWallEvent event) {
    out.println("Ouch, I hit a wall bearing "+event.getBearing()+" degrees.");
    if(event.getBearing()>(-90)&&event.getBearing()<=90){
      back(150);
      // The robot turns by 90 minus the bearing; with the wall dead ahead (bearing 0), this is a
      // 90-degree left turn before reversing further.
      turnLeft(90-event.getBearing());
      back(100);
      out.println("Moving back to the left!");
    } else {
      ahead(150);
      turnRight(90-event.getBearing());
      ahead(100);
      out.println("Moving forward to the right!");
    }
  }

  public void onBulletHit(BulletHitEvent event) {
    out.println("Strike: "+event.getName()+ " got my little present!");
  }

  public void onHitRobot(HitRobotEvent event) {
    out.println("Ouch, I crushed into "+ event.getName()+" at "+ event.getBearing()+" Degrees.");
    if(event.getBearing()>(-90)&&event.getBearing()<=90) {
      back(100);
      fire(3);
      turnLeft(90-event.getBearing());
      back(100);
      turnLeft(90-event.getBearing());
      back(100);
      out.println("Moving back and circling to the left!");
    } else {
      ahead(100);
      turnGunRight(180);
      fire(3);
      turnRight(90-event.getBearing());
      ahead(100);
      turnRight(90-event.getBearing());
      ahead(100);
      out.println("Moving ahead and circling to the right!"); 
    }
  }

  public void onBulletHitBullet(BulletHitBulletEvent event) {
    out.println("You want a piece of me, boy?");
  }

  public void onDeath(DeathEvent event) {
    out.println("I have been killed!");
  }
  public void onRobotDeath(RobotDeathEvent event) {
   out.println(event.getName()+" won't disturb any more.");
  }

  public void onWin(WinEvent event) {
    // This keeps the gun fixed while the body spins three full turns.
    setAdjustGunForRobotTurn(true);
    out.println("I'm the winner!");
    turnLeft(360);
    turnLeft(360);
    turnLeft(360);
    setAdjustGunForRobotTurn(false);
  }

  private final void resetMiss() {
    miss=false;
  }

  public Beko() {
    resetMiss();
  }    
}
